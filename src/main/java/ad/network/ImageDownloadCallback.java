/*
 * Completes caching of a native campaign once its view-tracker image loads. Success stores the
 * bitmap as the tracker icon. Both success and failure report success with 0, so a missing image
 * never fails caching.
 */
package ad.network;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import ad.campaign.Campaign;
import ad.campaign.VideoAdInfo;
import logging.Logger2;
import app.tasks.ImageTask;

public class ImageDownloadCallback implements ImageTask.ImageDelegate
	{
	/** used to access encompassing object variables */
	public final CampaignAdNetwork.CacheStep outerHolder;
	public final Campaign camp;

	public ImageDownloadCallback(CampaignAdNetwork.CacheStep holder, Campaign camp)
		{
		this.outerHolder = holder;
		this.camp = camp;
		}

	@Override
	public void onFailure(Object reason)
		{
		String message = (String) reason;
		this.outerHolder.callback.onSuccess(0D);
		Logger2.debug(message);
		}

	@Override
	public void onSuccess(Object img)
		{
		Bitmap bitmap = (Bitmap) img;
		// Set image into viewTracker
		((VideoAdInfo) this.camp).viewTracker.icon = new BitmapDrawable(bitmap);
		this.outerHolder.callback.onSuccess(0D);
		}
	}
