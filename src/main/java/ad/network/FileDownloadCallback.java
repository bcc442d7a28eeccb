/*
 * Receives the result of the video download started by CacheStep and reports it to CacheStep's
 * callback. On failure it drops the config's campaign and forwards the message. On success it
 * reports the download time in seconds, but only while the campaign is still stored. Then, if the
 * network is active, it starts CacheLimitCleaner in the background with the payload.
 */
package ad.network;

import ad.campaign.Campaign;
import util.core.StringBuilderFactory;
import logging.Logger2;
import app.tasks.DownloadTask;
import app.util7.AdSdkUtils;

/** Callback performed after file-task completes downloading of a file */
public class FileDownloadCallback implements DownloadTask.DownloadCallback
	{
	/** used to access encompassing object variables */
	public final CampaignAdNetwork.CacheStep parentHolder;
	public final Campaign campaign;
	/**
	 * Set when the callback is built, just before the download task starts. It holds milliseconds
	 * as a double.
	 */
	public final double startTime;

	public FileDownloadCallback(CampaignAdNetwork.CacheStep holder, Campaign camp)
		{
		this.parentHolder = holder;
		this.campaign = camp;
		this.startTime = System.currentTimeMillis();
		}

	@Override
	public void onFailure(Object reason)
		{
		String message = (String) reason;
		Logger2.info(StringBuilderFactory.newBuilder("offerId: ").append(this.campaign.getCaption()).append(" file failed to download! error: ").append(message).toString());
		this.parentHolder.owner.activeCampaigns.remove(this.parentHolder.config);
		this.parentHolder.callback.onFailure(message);
		}

	@Override
	public void onSuccess(Object payload)
		{
		String date = (String) payload;
		// If the entry was removed meanwhile, for example on cache timeout, no success is
		// reported, but cleanup still runs.
		if (this.parentHolder.owner.activeCampaigns.get(this.parentHolder.config) != null)
			{
			Logger2.info(StringBuilderFactory.newBuilder("offerId: ").append(this.campaign.getCaption()).append(" file downloaded at: ").append(date).toString());
			// For example, 2500 ms elapsed gives 2.5.
			double durationSecs = ((double) (System.currentTimeMillis() - this.startTime)) / 1000D;
			this.parentHolder.callback.onSuccess(durationSecs);
			}
		if (this.parentHolder.owner.networkInfo.isActive())
			{
			// The payload string is handed to CacheLimitCleaner as its offer id.
			AdSdkUtils.runInBackground(new CacheLimitCleaner(this, date));
			}
		}

	@Override
	public void onProgress(double progress)
		{
		// Progress is a fraction that is truncated to a whole percent, so 0.456 logs 45%.
		Logger2.info(StringBuilderFactory.newBuilder("offerId: ").append(this.campaign.getCaption()).append(" file download progress: ").append((int) (progress * 100)).append("%").toString());
		}

		}
