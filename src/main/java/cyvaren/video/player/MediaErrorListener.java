package cyvaren.video.player;

import android.media.MediaPlayer;
import android.widget.ProgressBar;

import binding.ApplicationComponent;
import app.binding2.VideoAdLayoutBinding;

import strings.StringHelper;

import id.co.cyvaren.R;
import id.co.cyvaren.base.BaseActivity;
import id.co.cyvaren.presentation.adsplayer.video.DetailVideoAdsActivity;
import id.co.cyvaren.presentation.cctvplayer.videoview.CctvPlayerActivity;

import kotlin.jvm.internal.Intrinsics;

import app.util6.ViewExtensionsKt;

import debug.DebugLog;

/**
 * One listener serves two screens. kind selects which binding and owner types the casts in onError
 * expect, so each constructor must pair them as shown.
 */
public final class MediaErrorListener implements MediaPlayer.OnErrorListener {
    public final int kind;
    public final Object binding;
    public final Object owner;

    public MediaErrorListener(ApplicationComponent applicationComponent, DetailVideoAdsActivity detailVideoAdsActivity) {
        this.kind = 0;
        this.binding = applicationComponent;
        this.owner = detailVideoAdsActivity;
    }

    public MediaErrorListener(VideoAdLayoutBinding videoAdLayoutBinding, CctvPlayerActivity cctvPlayerActivity) {
        this.kind = 1;
        this.binding = videoAdLayoutBinding;
        this.owner = cctvPlayerActivity;
    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        // Any kind other than 0 takes the second path. The constructors set only 0 or 1.
        switch (this.kind) {
            case 0:
                ApplicationComponent this_with = (ApplicationComponent) this.binding;
                DetailVideoAdsActivity this$0 = (DetailVideoAdsActivity) this.owner;
                int i = DetailVideoAdsActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this_with, "$this_with");
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                ProgressBar progressBar = this_with.progressBar;
                Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
                ViewExtensionsKt.gone(progressBar);
                // Returning true marks the error as handled, so MediaPlayer does not go on to call
                // its OnCompletionListener.
                BaseActivity.showToastWithDefaults$default(this$0, this$0.getString(R.string.message_unable_to_play_ads), 0, 2, null);
                this$0.finish();
                return true;
            default:
                VideoAdLayoutBinding this_with2 = (VideoAdLayoutBinding) this.binding;
                CctvPlayerActivity this$02 = (CctvPlayerActivity) this.owner;
                int i2 = CctvPlayerActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(this_with2, "$this_with");
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                ProgressBar progressBar2 = this_with2.progressBar;
                Intrinsics.checkNotNullExpressionValue(progressBar2, "progressBar");
                ViewExtensionsKt.gone(progressBar2);
                DebugLog.log(StringHelper.trimIndent("\n                wkwkwk video error\n                mp : " + mediaPlayer + "\n                what : " + what + "\n                extra : " + extra + "\n            "));
                // Only this what/extra pair restarts the player, and never while the activity is
                // finishing. The toast is shown either way, and the activity stays open.
                if (what == 1 && extra == -1 && !this$02.isFinishing()) {
                    this$02.restartPlayer();
                }
                BaseActivity.showToastWithDefaults$default(this$02, this$02.getString(R.string.message_unable_to_play_cctv), 0, 2, null);
                return true;
        }
    }
}
