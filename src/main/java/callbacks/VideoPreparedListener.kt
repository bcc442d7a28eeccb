package callbacks

import android.media.MediaPlayer
import app.util6.gone
import id.co.cyvaren.databinding.ActivityDetailVideoAdsBinding

/**
 * Reward video (DetailVideoAdsActivity): once the VideoView's player is prepared, the progress bar
 * goes and playback starts (MediaPlayer refuses start before preparation completes).
 */
class VideoPreparedListener(private val binding: ActivityDetailVideoAdsBinding) : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mediaPlayer: MediaPlayer) {
        binding.progressBar.gone()
        mediaPlayer.start()
    }
}
