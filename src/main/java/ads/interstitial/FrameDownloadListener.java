/*
 * Logs the three download callbacks; success and failure payloads are cast to String, so a
 * non-String payload throws ClassCastException.
 */
package ads.interstitial;

import logging.Logger2;
import app.tasks.DownloadTask;

public class FrameDownloadListener implements DownloadTask.DownloadCallback
{
	@Override
	public void onSuccess(Object result)
	{
		AdLog.log("downloadInterstitialFrameData file downloaded at: ", (String) result);
	}

	@Override
	public void onFailure(Object error)
	{
		AdLog.log("downloadInterstitialFrameData:  file failed to download! error: ", (String) error);
	}

	@Override
	public void onProgress(double progress)
	{
		// Progress arrives as a fraction: 0.426 logs as 42%, because the int cast truncates.
		Logger2.info("downloadInterstitialFrameData:  file download progress: " + (int) (progress * 100) + "%");
	}
}
