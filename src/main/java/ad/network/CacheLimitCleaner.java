package ad.network;

import android.content.Context;
import android.database.Cursor;

import ad.campaign.Campaign;
import app.config.AppConfig;
import app.download.DownloadType;
import logging.Logger2;
import app.util7.OfferDatabase;
import app.util7.FormatterFactory;
import app.util7.AdSdkUtils;

/**
 * Runs on a background thread after a file download. It trims the cached offers so that, with the
 * download it then records, max_cached_videos remain.
 */
public class CacheLimitCleaner implements Runnable
	{
	public final FileDownloadCallback parent;
	public final String offerId;

	public CacheLimitCleaner(FileDownloadCallback parent, String offerId)
	{
	this.parent = parent;
	this.offerId = offerId;
	}

@Override
public void run()
{
	final CampaignAdNetwork network = this.parent.parentHolder.owner;
	Context context = network.context;
	Campaign camp = this.parent.campaign;
	AdNetworkInfo nwkInfo = network.networkInfo;
	Logger2.info("deleteExtraCachedCampaigns if any");
	String max_cached_videos = AppConfig.getInstance().prefs.getString("max_cached_videos", "3");
	int videoCacheLimit = Integer.parseInt(max_cached_videos);
	OfferDatabase helper = new OfferDatabase(context);
	Cursor cursor = null;
	Logger2.info("videoCacheLimit: " + videoCacheLimit);
	// A limit of zero or less skips trimming, but the download is still recorded below.
	if (videoCacheLimit > 0)
		{
		try
			{
			helper.open();
			// Rows come in use_date order, so deletion starts from the front of that order.
			cursor = helper.queryOrdered("tbl_offer", 1, null, "use_date");
			if (cursor != null && cursor.getCount() >= videoCacheLimit)
				{
				int cachedCampCount = cursor.getCount();
				Logger2.verbose("Cached offers count: " + cachedCampCount);
				cursor.moveToFirst();
				// Example: with a limit of 3 and 5 rows, three offers are deleted, which leaves room
				// for the download. The current campaign's row is skipped without lowering the
				// count, so the next row is deleted in its place.
				while (cachedCampCount >= videoCacheLimit && !cursor.isAfterLast())
					{
					String offerId = cursor.getString(cursor.getColumnIndex("offer_id"));
					if (camp != null && offerId.equalsIgnoreCase(camp.getCaption()))
						{
						Logger2.debug("Exceeding caching limit but not deleting current campaign. Moving to next");
						}
					else
						{
						Logger2.debug("Deleting offer : " + offerId);
						AdSdkUtils.deleteVideoOffer2(context, camp, offerId, nwkInfo);
						cachedCampCount--;
						}
					cursor.moveToNext();
					}
				}
			}
		catch (Exception ex)
			{
			Logger2.error("Inside deleteExtraCachedCampaigns() :: ", ex);
			}
		finally
			{
			if (cursor != null)
				{
				cursor.close();
				}
			helper.database.close();
			}
		}

	// Runs whether trimming ran, was skipped or failed.
	try
		{
		int cache_ttl = AppConfig.getInstance().prefs.getInt("video_cache_ttl", 3);
		FormatterFactory.recordDownload(this.parent.parentHolder.owner.context, this.parent.campaign.getCaption(), Integer.toString(cache_ttl), this.parent.campaign.getTitle(),
		        this.offerId, DownloadType.VIDEO_DOWNLOAD);
		}
	catch (Exception e)
		{
		Logger2.error("", e);
		}
	}
	}
