/*
 * Serves ads from campaigns fetched by AdTask for one network and keeps the campaign found for
 * each AdConfig in activeCampaigns. cacheAd and showAd both go through checkAvailability, which
 * loads the HTML resources, calls fetchAd and stores the result. fetchAd reuses a stored campaign
 * until its start delay past its stored use date has passed; otherwise it runs AdTask. CacheStep
 * then fetches icons and either the video file or the native view-tracker image, and reports
 * through FileDownloadCallback or ImageDownloadCallback. initialize must run before any other
 * call, since context and networkInfo start null.
 */
package ad.network;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;

import com.tellalin.sdk.AdConfig;
import com.tellalin.sdk.TellalinAdActivity;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import ad.campaign.Campaign;
import ad.campaign.Creative;
import ad.campaign.VideoAdInfo;
import ads.banner.BannerUtils;
import ads.banner2.BannerUnit;
import display.AdDisplayType;
import networks.AdModule;
import ads.interstitial.HtmlWrapperLoader;
import ads.manager.AdManager;
import app.audio.OutcomeCallback;
import app.audio.ResultCallback;
import util.core.StringBuilderFactory;
import app.config.AppConfig;
import logging.Logger2;
import app.tasks.AdTask;
import app.tasks.DownloadTask;
import app.tasks.HtmlTask;
import app.tasks.ImageTask;
import app.util7.AdChecks;
import app.util7.AdUtils;
import app.util7.OfferDatabase;
import app.util7.FormatterFactory;
import app.util7.AdSdkUtils;

public final class CampaignAdNetwork implements AdModule
	{
	public Context context;
	public AdNetworkInfo networkInfo;
	/**
	 * Keyed by AdConfig, so lookups depend on AdConfig's equals and hashCode. Entries are added by
	 * checkAvailability. They are removed on cache timeout, by removeCampaign, on a failed
	 * download, or when fetchAd finds the campaign expired.
	 */
	public Map<AdConfig, Campaign> activeCampaigns;

	@Override
	public void initialize(Context context, AdNetworkInfo nwkInfo)
		{
		this.context = context;
		this.networkInfo = nwkInfo;
		Logger2.info(StringBuilderFactory.newBuilder("network created: ").append(nwkInfo.name).toString());
		}

	public CampaignAdNetwork()
		{
		this.context = null;
		this.networkInfo = null;
		this.activeCampaigns = new HashMap<AdConfig, Campaign>();
		}

	@Override
	public AdNetworkInfo getNetworkInfo()
		{
		return this.networkInfo;
		}

	@Override
	public boolean supports(AdConfig config)
		{
		// NATIVE needs the network's type code to match, and isAvailableFor checks the code again.
		// Every other display type is supported unless the network's adTypeCode is 5.
		AdDisplayType displayType = config.displayType;
		if (displayType == AdDisplayType.NATIVE)
			{
			return (displayType.code == this.networkInfo.adTypeCode && this.networkInfo.isAvailableFor(config));
			}
		else
			{
			return (this.networkInfo.adTypeCode != 5);
			}
		}

	@Override
	public boolean isNetworkActive()
		{
		return this.networkInfo.isActive();
		}

	@Override
	public void cacheAd(AdConfig config, OutcomeCallback<Double, String> callback)
		{
		Logger2.info(StringBuilderFactory.newBuilder("attempting to cache ad with ad-network: ").append(this.networkInfo.name).toString());
		// CacheStep runs after checkAvailability has stored the campaign under config. It reads
		// the campaign back from the map rather than from its argument.
		CampaignAdNetwork.this
				.checkAvailability(config, new CacheStep(config, callback));
		}

	/** Caches the campaign found for a config, downloading its files when needed */
	final class CacheStep implements OutcomeCallback<Campaign, String>
		{
		/**
		 * FileDownloadCallback and ImageDownloadCallback read these three fields to remove the
		 * entry and to report the outcome.
		 */
		final CampaignAdNetwork owner;
		final AdConfig config;
		final OutcomeCallback<Double, String> callback;

		CacheStep(AdConfig config, OutcomeCallback<Double, String> callback)
			{
			this.owner = CampaignAdNetwork.this;
			this.config = config;
			this.callback = callback;
			}

		@Override
		public void onSuccess(Campaign p)
		{
		try
			{
			// app has been selected, let's find a campaign
			// and download file if its not there
			Campaign camp = CampaignAdNetwork.this.activeCampaigns.get(config);
			// There is no entry for this config, so nothing can be cached.
			if (camp == null)
				{
				callback.onFailure("No Campaign Available");
				return;
				}
			// A locked campaign reports success with 0 and downloads nothing.
			if (camp.isLocked())
				{
				Logger2.info("offerId: " + camp.getCaption() + " will play via IMA");
				callback.onSuccess(0D);
				}
			else
				{
				/** Prepare Info from offer for download */
				String likeIcon = null;
				// Creatives 1 and 2 fetch an icon only when their width is 1 and the icon is not
				// already cached. These downloads have no callback, so caching does not wait for
				// them.
				if (AdChecks.hasCreative(camp, 1))
					{
					Creative likeCreative = camp.getCreative(1);
					if (1 == likeCreative.getWidth())
						{
						likeIcon = AdUtils.getFileName(likeCreative.getAltText(), CampaignAdNetwork.this.networkInfo.name);
						boolean cachedLikeIcon = AdUtils.isCached(CampaignAdNetwork.this.context, likeCreative.getAltText(), CampaignAdNetwork.this.networkInfo.name, AdUtils.getIconDirectory());
						if (!cachedLikeIcon)
							{
							new DownloadTask(CampaignAdNetwork.this.context, likeCreative.getAltText(), likeIcon, AdUtils.getIconDirectory(), null).execute();
							}
						}
					}
				if (AdChecks.hasCreative(camp, 2))
					{
					Creative unlikeCreative = camp.getCreative(2);
					if (1 == unlikeCreative.getWidth())
						{
						likeIcon = AdUtils.getFileName(unlikeCreative.getAltText(), CampaignAdNetwork.this.networkInfo.name);
						boolean cachedLikeIcon = AdUtils.isCached(CampaignAdNetwork.this.context, unlikeCreative.getAltText(), CampaignAdNetwork.this.networkInfo.name, AdUtils.getIconDirectory());
						if (!cachedLikeIcon)
							{
							new DownloadTask(CampaignAdNetwork.this.context, unlikeCreative.getAltText(), likeIcon, AdUtils.getIconDirectory(), null).execute();
							}
						}
					}
				// The local file name comes from the campaign title and the network name.
				// isCampaignReady builds the same name when it checks for the file.
				String fileName = AdUtils.getFileName(camp.getTitle(), CampaignAdNetwork.this.networkInfo.name);
				String dirName = AdUtils.getVideoDirectory();
				// if already cached, no need to re-fetch
				if (CampaignAdNetwork.this.isCampaignReady(config, true))
					{
					Logger2.info("offerId: " + camp.getCaption() + " file is already available at: " + fileName);
					callback.onSuccess(0D);
					}
				else
					{
					// Non-native ads download the video into the video directory.
					// FileDownloadCallback later reports the elapsed seconds or the failure.
					if (config.displayType != AdDisplayType.NATIVE)
						{
						new DownloadTask(CampaignAdNetwork.this.context, camp.getTitle(), fileName, dirName, new FileDownloadCallback(this, camp)).execute();
						}
					else
						{
						// Native ads only need the view-tracker image. A missing tracker or an
						// empty name counts as ready, with 0.
						if (((VideoAdInfo) camp).viewTracker != null)
							{
							if (AdSdkUtils.isNotEmpty(((VideoAdInfo) camp).viewTracker.name))
								{
								new ImageTask(CampaignAdNetwork.this.context.getApplicationContext(), ((VideoAdInfo) camp).viewTracker.name,
												new ImageDownloadCallback(this, camp))

												.start();
								}
							else
								{
								callback.onSuccess(0D);
								}
							}
						else
							{
							callback.onSuccess(0D);
							}
						}
					}

				}
			}
		catch (Exception e)
			{
			// Any exception while starting the downloads is reported as a failure instead of being
			// thrown to the caller.
			Logger2.error("failed to start download: ", e);
			callback.onFailure("error starting download!");
			}
		}

		@Override
		public void onFailure(String reason)
		{
		callback.onFailure(reason);
		}
		}

	@Override
	public double getCampaignVolume(AdConfig config)
		{
		// Gives 0 when no campaign is stored for the config.
		Campaign camp = this.getActiveCampaign(config);
		return ((camp != null) ? camp.getVolume() : 0D);
		}

	@Override
	public void showAd(final AdConfig config, final ResultCallback<String> callback)
		{

		Logger2.info(StringBuilderFactory.newBuilder("attempting to show ad with ad-network: ").append(this.networkInfo.name).toString());
		this.checkAvailability(config, new OutcomeCallback<Campaign, String>()
			{

				@Override
				public void onSuccess(Campaign params)
				{
				Logger2.info("an ad is available, attempting to display it...");
				Campaign camp = CampaignAdNetwork.this.activeCampaigns.get(config);
				if (camp == null)
					{
					callback.onResult("No Campaign Available");
					}
				else
					{
					/** match against the same config available previously */
					AdConfig temp;
					// Scans every entry, including config's own. Each entry holding an equal
					// campaign overwrites displayType, isNonVideo and placement on the caller's
					// config, so with several matches the last one in HashMap order wins.
					for (Map.Entry<AdConfig, Campaign> entry : CampaignAdNetwork.this.activeCampaigns.entrySet())
						{
						temp = entry.getKey();
						if (camp.equals(CampaignAdNetwork.this.activeCampaigns.get(temp)))
							{
							config.displayType = temp.displayType;
							config.isNonVideo = temp.isNonVideo;
							config.placement = temp.placement;
							}
						}
					CampaignAdNetwork.this.showCampaign(camp, config);
					}
				}

				@Override
				public void onFailure(String reason)
				{
				callback.onResult(reason);
				}
			});
		}

	@Override
	public void releaseAd(AdConfig config)
		{
		}

	@Override
	public boolean isEnabled()
		{
		return true;
		}

	@Override
	public void onCacheTimeout(AdConfig config)
		{
		// Dropping the entry means the next fetch for this config asks for a new campaign.
		Logger2.info(StringBuilderFactory.newBuilder("caching timeout on ad-network: ").append(this.networkInfo.name).append(", for ").append(config.getSlotName()).append("!").toString());
		Logger2.info("performing cleanup...");
		this.activeCampaigns.remove(config);
		}

	@Override
	public void updateBannerState(BannerUtils.BannerState bannerState)
		{
		}

	public Campaign getActiveCampaign(AdConfig config)
		{
		return (this.activeCampaigns.containsKey(config)) ? this.activeCampaigns.get(config) : null;
		}

	@Override
	public void prepareAndFetch(final AdConfig config, final BannerUnit hostView, final OutcomeCallback<Campaign, String> callback)
		{
		// First we need to ensure we have a valid base html before even
		// attempting to ask ad server
		if (!AdSdkUtils.isNotEmpty(HtmlWrapperLoader.htmlWrapper))
			{
			Context ctx = this.context.getApplicationContext();
			String htmlUrl = AppConfig.getInstance().prefs.getString("mraid_android_path", "");
			HtmlTask task = new HtmlTask(ctx, htmlUrl, new HtmlTask.HtmlDelegate()
				{
					@Override
					public void onFailure(Object cause)
					{
					// regardless of failure, fetch ad for slot
					CampaignAdNetwork.this.fetchAd(config, callback);
					}

					@Override
					public void onSuccess(Object html)
					{
					HtmlWrapperLoader.htmlWrapper = (String) html;
					CampaignAdNetwork.this.fetchAd(config, callback);
					}
				});

			task.execute();
			}
		else
			{
			// wrapper already available so fetch the ad
			this.fetchAd(config, callback);
			}
		}

	public final void fetchAd(final AdConfig config, final OutcomeCallback<Campaign, String> callback)
		{
		Logger2.info(StringBuilderFactory.newBuilder("fetching ad for slot: ").append(config.getSlotName()).toString());
		Campaign activeCampaign = this.getActiveCampaign(config);
		if (activeCampaign != null)
			{
			// camp was previously available
			Logger2.info("an active ad-campaign already available!");
			// A start delay of 0 or less means the stored campaign never expires and is returned
			// at once.
			long startedOn = 0;
			if (activeCampaign.getStartDelay() <= 0)
				{
				callback.onSuccess(activeCampaign);
				return;
				}
			long time = System.currentTimeMillis();
			long useDate = 0l;
			startedOn = activeCampaign.getStartDelay();
			Context ctx = this.context;
			OfferDatabase dbHelper = new OfferDatabase(ctx);
			Cursor c = null;
			try
				{
				dbHelper.open();
				String extractedOfferId = activeCampaign.getCaption();
				// The caption is escaped as a SQL literal. A null caption gives "offer_id = null",
				// which matches no row in SQL.
				String where = "offer_id = " + (extractedOfferId != null ? DatabaseUtils.sqlEscapeString(extractedOfferId) : null);
				c = dbHelper.queryOrdered("tbl_offer", 1, where, null);
				// If no row is found, useDate stays 0, so the deadline is just the delay in epoch
				// milliseconds and the campaign counts as expired.
				if (c != null && c.getCount() > 0)
					{
					c.moveToFirst();
					int columnIndex = c.getColumnIndex("use_date");
					useDate = c.getLong(columnIndex);
					}
				}
			catch (Throwable th)
				{
				Logger2.error("failed to getCampaignUseDate", th);
				}
			finally
				{
				dbHelper.database.close();
				if (c != null)
					{
					c.close();
					}
				}

			// Example: a delay of 60000 with a useDate of 1,000,000 keeps the campaign while now
			// is at most 1,060,000, and it expires after that.
			boolean isExpired = time <= (startedOn + useDate) ? false : true;

			if (!isExpired)
				{
				// time to show this ad
				callback.onSuccess(activeCampaign);
				return;
				}
			else
				{
				Logger2.debug("Offer expired, fetch new offer");
				// An expired offer is deleted and dropped from the map, then control falls through
				// to fetch a new one.
				AdSdkUtils.deleteVideoOffer2(this.context, activeCampaign, activeCampaign.getCaption(), this.networkInfo);

				this.activeCampaigns.remove(config);
				}
			}
		// Both outcomes call back first, then schedule ExpiredOfferRemover in the background and
		// sync downloads while the network is active.
		new AdTask(this.context, this, config, new AdTask.AdTaskDelegate()
			{
				@Override
				public void onFailure(Object error)
				{
				String message = (String) error;
				callback.onFailure(message);
				AdSdkUtils.runInBackground(new ExpiredOfferRemover(CampaignAdNetwork.this));
				if (CampaignAdNetwork.this.networkInfo.isActive())
					{
					FormatterFactory.syncDownloads(CampaignAdNetwork.this.context);
					}
				}

				@Override
				public void onSuccess(Object payload)
				{
				Campaign camp = (Campaign) payload;
				callback.onSuccess(camp);
				AdSdkUtils.runInBackground(new ExpiredOfferRemover(CampaignAdNetwork.this));
				if (CampaignAdNetwork.this.networkInfo.isActive())
					{
					FormatterFactory.syncDownloads(CampaignAdNetwork.this.context);
					}
				}
			}).execute();
		}

	@Override
	public boolean isCampaignReady(AdConfig config, boolean checkFile)
		{
		Campaign camp;
		if (!this.activeCampaigns.containsKey(config))
			{
			return false;
			}

		camp = this.activeCampaigns.get(config);

		if (camp == null)
			{
			return false;
			}

		// The checks run in order. Campaigns with likes (unless the render type is "ar") and
		// background-playable campaigns are ready without a file. With checkFile false, any stored
		// campaign is ready.
		if (AdSdkUtils.isNotEmpty(camp.getLikes(this.context)) && !"ar".equals(camp.getRenderType()))
			{
			return true;
			}

		if (camp.isBackgroundPlayable())
			{
			return true;
			}

		if (!checkFile)
			{
			return true;
			}

		String fileName = AdUtils.getFileName(camp.getTitle(), this.networkInfo.name);
		String dirName = AdUtils.getVideoDirectory();
		File file = new File(String.format("%s/%s", AdUtils.getDirectoryPath(this.context, dirName), fileName));
		// Otherwise the file must exist as a readable regular file at the video directory path
		// joined with the name built from the title.
		return (file.exists() && file.isFile() && file.canRead());
		}

	private void showCampaign(Campaign camp, AdConfig config)
		{
		Intent activityIntent;
		Logger2.info(StringBuilderFactory.newBuilder("attempting to display ad, offerId: ").append(camp.getCaption()).toString());
		try
			{
			AdManager manager;
			String message;
			// "ar" and playable campaigns are not opened here. They release the slot and report
			// failure to AdManager's delegates with a type-specific message.
			if ("ar".equals(camp.getRenderType()))
				{
				manager = AdManager.getInstance();
				message = StringBuilderFactory.newBuilder("error showing ar ad: ").append(config.getSlotName()).toString();
				}
			else if (camp.isPlayable())
				{
				manager = AdManager.getInstance();
				message = StringBuilderFactory.newBuilder("error showing 360 ad: ").append(config.getSlotName()).toString();
				}
			else
				{
				// All other campaigns open the ad activity. The campaign, config and network info
				// ride along as extras. The return skips the failure path below.
				activityIntent = new Intent(this.context, TellalinAdActivity.class);
				activityIntent.putExtra("AD_CAMPAIGN", camp);
				activityIntent.putExtra("AD_CONFIG", config);
				activityIntent.putExtra("AD_NETWORK_INFO", this.networkInfo);
				// NEW_TASK is required when starting an activity from a non-Activity context.
				// CLEAR_TOP with SINGLE_TOP reuses an existing TellalinAdActivity instance.
				activityIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
						| Intent.FLAG_ACTIVITY_CLEAR_TOP);
				this.context.startActivity(activityIntent);
				return;
				}
			manager.slotManager.clearEntry(config);
			manager.slotManager.releaseLock(config);
			manager.delegateRegistry.notifyAdFailed(config, message, this.networkInfo);
			}
		catch (Throwable th)
			{
			// Any throwable while displaying takes the same failure route, with the exception
			// message added.
			AdManager manager = AdManager.getInstance();
			String s = StringBuilderFactory.newBuilder("error showing ad: ").append(config.getSlotName()).append(", message: ").append(th.getMessage()).toString();
			manager.slotManager.clearEntry(config);
			manager.slotManager.releaseLock(config);
			manager.delegateRegistry.notifyAdFailed(config, s, this.networkInfo);
			Logger2.error("", th);
			}
		}

	@Override
	public void removeCampaign(AdConfig config) 
		{
		this.activeCampaigns.remove(config);
		}

	/**
	 * Checks for ad availability against an ad-config, any campaign fetched in this process will be stored in {@link #activeCampaigns}
	 */
	public final void checkAvailability(final AdConfig config, final OutcomeCallback<Campaign, String> callback)
		{
		Logger2.info(StringBuilderFactory.newBuilder("checking ad-availability with ad-network: ").append(this.networkInfo.name).toString());
		// The three HTML resources are loaded before each fetch.
		HtmlWrapperLoader.loadOmJsService(this.context);
		HtmlWrapperLoader.loadHtmlWrapper(this.context);
		HtmlWrapperLoader.loadVpaidHtml(this.context);
		this.fetchAd(config, new OutcomeCallback<Campaign, String>()
			{
				@Override
				public void onSuccess(Campaign camp)
				{
				// The campaign is stored before forwarding, because CacheStep and showAd read it
				// back from the map.
				CampaignAdNetwork.this.activeCampaigns.put(config, camp);
				callback.onSuccess(camp);
				}

				@Override
				public void onFailure(String reason)
				{
				callback.onFailure(reason);
				}
			});

		}

		}
