/*
 * Handles MediaPlayer errors for two screens, chosen by constructor: kind 0 serves the video ads
 * screen and kind 1 the CCTV player, with binding and owner stored as Object and cast back in
 * onError. Both hide the progress bar and show a toast. The ads screen then closes, while the CCTV
 * screen logs the codes and may restart its player.
 */
package cyvaren.video.player;

import android.media.MediaPlayer;
import android.widget.ProgressBar;

import id.co.cyvaren.databinding.ActivityDetailVideoAdsBinding;
import id.co.cyvaren.databinding.ActivityCctvPlayerBinding;

import kotlin.text.StringsKt;

import id.co.cyvaren.R;
import id.co.cyvaren.base.BaseActivity;
import id.co.cyvaren.presentation.adsplayer.video.DetailVideoAdsActivity;
import id.co.cyvaren.presentation.cctvplayer.videoview.CctvPlayerActivity;

import kotlin.jvm.internal.Intrinsics;

import app.util6.ViewExtensionsKt;

import logging.Logger2;

public final class MediaErrorListener implements MediaPlayer.OnErrorListener {
    /**
     * Any value other than 0 takes the CCTV branch, so binding and owner must match the
     * constructor that set it.
     */
    public final int kind;
    public final Object binding;
    public final Object owner;

    public MediaErrorListener(ActivityDetailVideoAdsBinding applicationComponent, DetailVideoAdsActivity detailVideoAdsActivity) {
        this.kind = 0;
        this.binding = applicationComponent;
        this.owner = detailVideoAdsActivity;
    }

    public MediaErrorListener(ActivityCctvPlayerBinding videoAdLayoutBinding, CctvPlayerActivity cctvPlayerActivity) {
        this.kind = 1;
        this.binding = videoAdLayoutBinding;
        this.owner = cctvPlayerActivity;
    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        // Both branches return true, which tells MediaPlayer the error is handled, so its
        // completion listener is not called.
        switch (this.kind) {
            case 0:
                ActivityDetailVideoAdsBinding this_with = (ActivityDetailVideoAdsBinding) this.binding;
                DetailVideoAdsActivity this$0 = (DetailVideoAdsActivity) this.owner;
                int i = DetailVideoAdsActivity.DEFAULT_VALUE;
                // A null binding or activity throws here, before any UI change.
                Intrinsics.checkNotNullParameter(this_with, "$this_with");
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                ProgressBar progressBar = this_with.progressBar;
                Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
                ViewExtensionsKt.gone(progressBar);
                this$0.showToastWithDefaults(this$0.getString(R.string.message_unable_to_play_ads), 0);
                // The ads screen closes on every error, whatever what and extra are.
                this$0.finish();
                return true;
            default:
                ActivityCctvPlayerBinding this_with2 = (ActivityCctvPlayerBinding) this.binding;
                CctvPlayerActivity this$02 = (CctvPlayerActivity) this.owner;
                int i2 = CctvPlayerActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(this_with2, "$this_with");
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                ProgressBar progressBar2 = this_with2.progressBar;
                Intrinsics.checkNotNullExpressionValue(progressBar2, "progressBar");
                ViewExtensionsKt.gone(progressBar2);
                // trimIndent drops the surrounding blank lines and the indentation, leaving
                // player, what and extra on separate lines.
                Logger2.log(StringsKt.trimIndent("\n                wkwkwk video error\n                mp : " + mediaPlayer + "\n                what : " + what + "\n                extra : " + extra + "\n            "));
                // Only what 1 with extra -1 restarts the player, and not while the activity is
                // finishing; the toast shows for every error and the screen stays open.
                if (what == 1 && extra == -1 && !this$02.isFinishing()) {
                    this$02.restartPlayer();
                }
                this$02.showToastWithDefaults(this$02.getString(R.string.message_unable_to_play_cctv), 0);
                return true;
        }
    }
}
