/*
 * Exposes a video ad as a Campaign from its own fields plus an optional VastParser in adModel.
 * Unlike the inline variant, each model-backed getter checks adModel for null and falls back to a
 * fixed default or to a local field. Caption, trackers and the click-through fallback come from
 * local fields, and other queries return constants such as rewarded, fullscreen and end card
 * shown. There are no creatives, and setClickable and setBaseUrl do nothing, so those answers
 * cannot be changed through this class.
 */
package ad.campaign;

import android.content.Context;

import ad.vast.Companion;

import ads.omid.AdMetaData;
import ads.tellalin.NamedIcon;

import app.binding.Tracker;
import app.binding.VastParser;

import app.cylalix.OmVerificationScript;

import app.util7.AdUtils;
import app.util7.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoAdInfo extends Campaign
{
	/**
	 * Optional; while it is null the getters return their defaults instead of failing.
	 */
	public VastParser adModel = null;

	public NamedIcon progressTracker = null;
	public NamedIcon viewTracker = null;

	/**
	 * Backs getDuration and setDuration.
	 */
	public int repeatCount = 0;

	public String description = "";
	public String adSystem = "";
	public String adTitle = "";
	public float rating = -1.0F;
	public String clickThrough = "";
	public String advertiser = "";
	public String adId = "";
	public String creativeId = "";
	public String vastVersion = "";
	public String apiFramework = "";
	public String mediaUrl = "";
	public String cacheKey = "";
	public Map<String, List<Tracker>> mediaFileMap = new HashMap();
	public String fallbackUrl = "";
	public String sourceUrl = "";

	/**
	 * The kind argument is not stored or used.
	 */
	public VideoAdInfo(int kind)
	{
	}

	@Override
	public List<OmVerificationScript> getEvents()
	{
		// The model's list replaces the inherited events rather than being merged
		// with them.
		if (this.adModel != null) {
			return this.adModel.verificationList;
		}
		return this.events;
	}

	@Override
	public AdMetaData getExtras()
	{
		return null;
	}

	@Override
	public String getCaption()
	{
		// The caption comes from the local cacheKey, not from the model.
		return this.cacheKey;
	}

	@Override
	public float getAspectRatio()
	{
		if (this.adModel != null) {
			return (float)this.adModel.adOverlayRatio;
		}
		return 0.0F;
	}

	@Override
	public String getDescription()
	{
		return "";
	}

	@Override
	public Campaign.ReplayMode getReplayMode()
	{
		// A missing model or a model without replay gives NONE; END_CARD is never returned,
		// because no creatives are checked here.
		if ((this.adModel == null) || (!this.adModel.hasReplay())) {
			return Campaign.ReplayMode.REPLAY_MODE_NONE;
		}

		return Campaign.ReplayMode.REPLAY_MODE_VIDEO;
	}

	@Override
	public int getDuration()
	{
		return this.repeatCount;
	}

	@Override
	public Map<String, List<Tracker>> getTrackers()
	{
		// Trackers come from the local map even when a model is present.
		return this.mediaFileMap;
	}

	@Override
	public float getVolume()
	{
		return 0.0F;
	}

	@Override
	public String getCtaText()
	{
		// A non-empty model click-through wins; a null model or an empty value falls back to
		// fallbackUrl.
		if ((this.adModel != null) && (StringUtil.isNotEmpty(this.adModel.clickThrough))) {
			return this.adModel.clickThrough;
		}
		return this.fallbackUrl;
	}

	@Override
	public List<Companion> getMediaFiles()
	{
		// A new empty list on each call, so anything a caller adds to it is not kept.
		return new ArrayList();
	}

	@Override
	public String getMarkup()
	{
		return "";
	}

	@Override
	public double getRating()
	{
		if (this.adModel != null) {
			return this.adModel.getDurationMillis();
		}
		return 0.0D;
	}

	@Override
	public String getPlacementId()
	{
		// Returns null, unlike the empty strings used elsewhere, so callers must handle null.
		return null;
	}

	@Override
	public boolean isPlayable()
	{
		if (this.adModel != null) {
			return this.adModel.is360Video;
		}
		return false;
	}

	@Override
	public boolean isLocked()
	{
		if (this.adModel != null) {
			return this.adModel.imaTracking;
		}
		return false;
	}

	@Override
	public boolean isFinished()
	{
		if (this.adModel != null) {
			// Either the model flag or the inherited finished flag is enough to report true.
			return (this.adModel.omidEnabled) || (this.finished);
		}
		return this.finished;
	}

	@Override
	public String getLikes(Context context) {
		return "";
	}

	@Override
	public Creative getCreative(int typeId) {
		// No creatives are held, so every type id yields null.
		return null;
	}

	@Override
	public boolean isClickable() {
		return false;
	}

	@Override
	public boolean isRewarded()
	{
		return true;
	}

	@Override
	public boolean isCloseable() {
		return false;
	}

	@Override
	public boolean isEndCardShown() {
		return true;
	}

	@Override
	public String getTitle() {
		if (this.adModel != null) {
			// With a model, the preferred media file and its url must be non-null for trim to
			// succeed.
			return this.adModel.getPreferredMediaFile().url.trim();
		}
		return "";
	}

	@Override
	public int getSkipDelay()
	{
		return 0;
	}

	@Override
	public boolean isFullscreen()
	{
		return true;
	}

	@Override
	public boolean isInteractive() {
		return false;
	}

	@Override
	public String getFallbackUrl()
	{
		if (this.adModel != null) {
			return this.adModel.gestureInfo;
		}
		return "";
	}

	@Override
	public boolean isBackgroundPlayable() {
		return false;
	}

	@Override
	public long getStartDelay()
	{
		if (this.adModel != null) {
			// The long literal keeps the result in long arithmetic; 5 becomes 5000.
			return this.adModel.timestamp * 1000L;
		}
		return 0L;
	}

	@Override
	public String getPrice()
	{
		if (this.adModel != null) {
			return this.adModel.gratificationInfo;
		}
		return "";
	}

	@Override
	public String getAdLabel(Context context) {
		return "";
	}

	@Override
	public int getDownloadCount()
	{
		if ((this.adModel != null) && (StringUtil.isNotEmpty(this.adModel.gratificationTime))) {
			// A non-numeric, non-empty value throws NumberFormatException; a missing model or a
			// value that fails the check gives 0.
			return Integer.parseInt(this.adModel.gratificationTime);
		}
		return 0;
	}

	@Override
	public String getClickUrl()
	{
		if (this.adModel != null) {
			return this.adModel.hapticFeedback;
		}
		return "";
	}

	@Override
	public String getSalePrice()
	{
		if (this.adModel != null) {
			return this.adModel.webViewBaseUrl;
		}
		return "";
	}

	@Override
	public void setBaseUrl(String url) {
	}

	@Override
	public String resolveTemplate(Context context, String template) {
		if (this.adModel != null) {
			// Without a model there is no media URL to cache, so an empty path is returned.
			return AdUtils.getCachedFilePath(context, this.adModel.getPreferredMediaFile().url.trim(), template, AdUtils.getVideoDirectory());
		}
		return "";
	}

	@Override
	public void setClickable(boolean clickable) {
	}

	@Override
	public void setDuration(int duration) {
		this.repeatCount = duration;
	}
}
