/*
 * Carries one of two deferred jobs for the player activity. One stops and releases the sticky and
 * in-stream players and then the stored native ad; the other reveals the sticky ad's close icon,
 * whose click handler hides the sticky container.
 */
package app.cctv.listeners;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.exoplayer2.Player;

import id.co.cyvaren.databinding.ActivityCctvPlayerBinding;
import app.util6.ViewExtensionsKt;
import id.co.cyvaren.base.BaseActivity;
import id.co.cyvaren.presentation.cctvplayer.videoview.CctvPlayerActivity;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.gms.ads.nativead.NativeAd;

public final class CctvCleanupRunnable implements Runnable {
    // 0 releases the players, anything else shows the sticky ad close icon
    public final int type;
    public final CctvPlayerActivity activity;

    public CctvCleanupRunnable(CctvPlayerActivity cctvPlayerActivity, int i) {
        this.type = i;
        this.activity = cctvPlayerActivity;
    }

    @Override
    public final void run() {
        int i = this.type;
        if (i == 0) {
            CctvPlayerActivity cctvPlayerActivity = this.activity;
            int i2 = CctvPlayerActivity.DEFAULT_INDEX;
            Intrinsics.checkNotNullParameter(cctvPlayerActivity, "this$0");
            // Each player is stopped and then released; getPlayer() is read again for each step,
            // and a null player is skipped.
            Player player = ((ActivityCctvPlayerBinding) cctvPlayerActivity.getBinding()).stickyPlayer.getPlayer();
            if (player != null) {
                player.stop();
            }
            Player player2 = ((ActivityCctvPlayerBinding) cctvPlayerActivity.getBinding()).stickyPlayer.getPlayer();
            if (player2 != null) {
                player2.release();
            }
            // The in-stream ad player follows the same stop-then-release order after the sticky
            // one.
            Player player3 = ((ActivityCctvPlayerBinding) cctvPlayerActivity.getBinding()).adInStream.getPlayer();
            if (player3 != null) {
                player3.stop();
            }
            Player player4 = ((ActivityCctvPlayerBinding) cctvPlayerActivity.getBinding()).adInStream.getPlayer();
            if (player4 != null) {
                player4.release();
            }
            // The activity's sticky native ad, if any, is released last, after both players.
            NativeAd releasable = cctvPlayerActivity.getNativeAd();
            if (releasable != null) {
                releasable.a();
            }
        } else {
            // Any type other than 0, not only 1, takes this branch.
            BaseActivity cctvPlayerActivity2 = this.activity;
            int i3 = CctvPlayerActivity.DEFAULT_INDEX;
            Intrinsics.checkNotNullParameter(cctvPlayerActivity2, "this$0");
            AppCompatImageView appCompatImageView = ((ActivityCctvPlayerBinding) cctvPlayerActivity2.getBinding()).ivAdSticky;
            Intrinsics.checkNotNullExpressionValue(appCompatImageView, "binding.ivAdSticky");
            ViewExtensionsKt.visible(appCompatImageView);
        }
    }
}
