/*
 * MediaPlayer info listener whose behaviour is set by the constructor used. Built from a d8_2
 * (kind 0), it forwards each event to d8_2.b and returns that method's answer. Built from a
 * CctvPlayerActivity (kind 1), it logs every event and ties the progress bar and bufferingTimer to
 * buffering: shown and started when buffering starts, hidden and cancelled when it ends.
 */
package app.dispatch3;

import android.media.MediaPlayer;
import android.widget.ProgressBar;

import app.util6.ViewExtensionsKt;

import com.inmobi.media.d8_2;

import kotlin.text.StringsKt;

import id.co.cyvaren.presentation.cctvplayer.videoview.CctvPlayerActivity;

import kotlin.jvm.internal.Intrinsics;

public final class MediaInfoListener implements MediaPlayer.OnInfoListener {
	
	public final int kind;
	public final Object target;

	@Override
	public final boolean onInfo(
		MediaPlayer mp,
		int what,
		int extra) {

		switch (this.kind) {
			case 0 : {
				return d8_2.b(
					(d8_2) this.target,
					mp,
					what,
					extra
				);
			}
			default : {
				final CctvPlayerActivity activity = (CctvPlayerActivity) this.target;

				int defaultIndex = CctvPlayerActivity.DEFAULT_INDEX;

				Intrinsics.checkNotNullParameter(activity, "this$0");

				// Every event is logged before the checks below. 701 and 702 are the values of
				// MediaPlayer's MEDIA_INFO_BUFFERING_START and MEDIA_INFO_BUFFERING_END; other
				// codes are only logged.
				timber.log.Timber.d(
					StringsKt.trimIndent(("\n                wkwkwk video info\n                mp : " + mp + "\n                what : " + what + "\n                extra : " + extra + "\n            "))
				);

				// buffering started
				if (what == 701) {
					ProgressBar progressBar = activity.getBinding().progressBar;

					Intrinsics.checkNotNullExpressionValue(progressBar, "binding.progressBar");

					ViewExtensionsKt.visible(progressBar);

					activity.bufferingTimer.start();
				}

				// buffering ended
				if (what == 702) {
					ProgressBar progressBar = activity.getBinding().progressBar;

					Intrinsics.checkNotNullExpressionValue(progressBar, "binding.progressBar");

					ViewExtensionsKt.gone(progressBar);

					activity.bufferingTimer.cancel();
				}

				// Returning true tells MediaPlayer the event was handled, and this branch claims
				// every event, including those it only logs.
				return true;
			}
		}
	}

	public MediaInfoListener(
		d8_2 target) {
		kind = 0;
		this.target = target;
	}

	public MediaInfoListener(
		CctvPlayerActivity target) {
		kind = 1;
		this.target = target;
	}
}
