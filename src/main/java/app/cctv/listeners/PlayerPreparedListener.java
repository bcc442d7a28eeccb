/*
 * Hides the progress bar and starts playback once a MediaPlayer finishes preparing.
 */
package app.cctv.listeners;

import android.media.MediaPlayer;
import android.widget.ProgressBar;

import id.co.cyvaren.databinding.ActivityCctvPlayerBinding;
import app.util6.ViewExtensionsKt;
import id.co.cyvaren.presentation.cctvplayer.videoview.CctvPlayerActivity;
import kotlin.jvm.internal.Intrinsics;

public final class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {
    public final ActivityCctvPlayerBinding binding;

    public PlayerPreparedListener(ActivityCctvPlayerBinding videoAdLayoutBinding) {
        this.binding = videoAdLayoutBinding;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        ActivityCctvPlayerBinding videoAdLayoutBinding = this.binding;
        int i = CctvPlayerActivity.DEFAULT_INDEX;
        // Both checks throw on null before the view or player is touched.
        Intrinsics.checkNotNullParameter(videoAdLayoutBinding, "$this_with");
        Intrinsics.checkNotNullParameter(mediaPlayer, "mediaPlayer");
        ProgressBar progressBar = videoAdLayoutBinding.progressBar;
        Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
        ViewExtensionsKt.gone(progressBar);
        // MediaPlayer may only start once prepared, which is why start() is called here and not
        // earlier.
        mediaPlayer.start();
    }
}
