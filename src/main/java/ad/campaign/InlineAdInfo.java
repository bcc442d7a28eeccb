/*
 * Exposes an inline VAST ad as a Campaign by answering almost every Campaign query from a field or
 * method of the VastParser held in adModel. Only the creative list, companions, the clickable
 * flag, the duration value and the metadata are stored here, and each is read or written through
 * one getter or setter pair. No getter checks adModel for null, so it must be assigned before any
 * model-backed query is made. The only lookups with logic are getReplayMode, getCreative and the
 * parsing in getDownloadCount.
 */
package ad.campaign;

import android.content.Context;

import ad.vast.Companion;

import app.binding.Tracker;
import app.binding.VastParser;

import app.cylalix.OmVerificationScript;

import app.util7.AdChecks;
import app.util7.AdUtils;
import app.util7.StringUtil;

import ads.omid.AdMetaData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class InlineAdInfo extends Campaign
{
	/**
	 * getCreative scans this list in insertion order and returns the first creative whose type id
	 * matches.
	 */
	public final List<Creative> creatives = new ArrayList();

	/**
	 * Must be set before calling any getter that reads it, since none of them checks for null.
	 */
	public VastParser adModel = null;

	/**
	 * Read by isClickable and written by setClickable.
	 */
	public boolean paused = false;

	/**
	 * getMediaFiles hands out this same list instance, so a caller's changes to it show up here.
	 */
	public List<Companion> companions = new ArrayList();

	public AdMetaData extensions = null;

	/**
	 * Backs getDuration and setDuration.
	 */
	public int repeatCount = 0;

	/**
	 * The kind argument is not stored or used.
	 */
	public InlineAdInfo(int kind)
	{
	}

	@Override
	public List<OmVerificationScript> getEvents()
	{
		return this.adModel.verificationList;
	}

	@Override
	public AdMetaData getExtras()
	{
		return this.extensions;
	}

	@Override
	public String getCaption()
	{
		return this.adModel.adId;
	}

	@Override
	public float getAspectRatio()
	{
		return (float)this.adModel.adOverlayRatio;
	}

	@Override
	public String getDescription()
	{
		return this.adModel.adOverlayUrl;
	}

	@Override
	public Campaign.ReplayMode getReplayMode()
	{
		// The checks run in order: with no replay on the model the result is NONE even if an end
		// card exists; otherwise a creative of type 2 selects END_CARD, and anything else falls
		// back to VIDEO.
		if (!this.adModel.hasReplay()) {
			return Campaign.ReplayMode.REPLAY_MODE_NONE;
		}
		if (AdChecks.hasCreative(this, 2)) {
			return Campaign.ReplayMode.REPLAY_MODE_END_CARD;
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
		return this.adModel.trackers;
	}

	@Override
	public float getVolume()
	{
		return (float)this.adModel.vc;
	}

	@Override
	public String getCtaText()
	{
		return this.adModel.clickThrough;
	}

	@Override
	public boolean isFinished()
	{
		return this.adModel.omidEnabled;
	}

	@Override
	public List<Companion> getMediaFiles()
	{
		return this.companions;
	}

	@Override
	public String getMarkup()
	{
		String str = this.adModel.videoPlacementType;
		// A null value from the model becomes an empty string, so callers never get null here.
		if (str == null) {
			return "";
		}
		return str;
	}

	@Override
	public double getRating()
	{
		return this.adModel.getDurationMillis();
	}

	@Override
	public String getPlacementId()
	{
		// viewabilityAction must be non-null, because trim on null throws a NullPointerException.
		return this.adModel.viewabilityAction.trim();
	}

	@Override
	public boolean isPlayable()
	{
		return this.adModel.is360Video;
	}

	@Override
	public boolean isLocked()
	{
		return this.adModel.imaTracking;
	}

	@Override
	public String getLikes(Context context) {
		return "";
	}

	@Override
	public Creative getCreative(int typeId) {
		// Linear search; with type ids [1, 2, 2] and typeId 2 the first type-2 creative is
		// returned, and an empty list or no match gives null.
		Iterator<Creative> iterator = this.creatives.iterator();

		while (iterator.hasNext()) {
			Creative creative = iterator.next();

			if (creative.getTypeId() == typeId) {
				return creative;
			}
		}

		return null;
	}

	@Override
	public String getTitle()
	{
		// Needs a preferred media file with a non-null url, since the url is trimmed without a
		// check.
		return this.adModel.getPreferredMediaFile().url.trim();
	}

	@Override
	public boolean isClickable()
	{
		return this.paused;
	}

	@Override
	public boolean isRewarded()
	{
		return this.adModel.canZoom;
	}

	@Override
	public boolean isInteractive()
	{
		return this.adModel.canScroll;
	}

	@Override
	public boolean isCloseable()
	{
		return this.adModel.shouldAskPermission;
	}

	@Override
	public boolean isEndCardShown()
	{
		return this.adModel.canOpenExternal;
	}

	@Override
	public long getStartDelay()
	{
		// The 1000L literal makes the multiplication long, so a timestamp of 5 yields 5000 without
		// int overflow.
		return this.adModel.timestamp * 1000L;
	}

	@Override
	public int getSkipDelay()
	{
		return 0;
	}

	@Override
	public boolean isFullscreen()
	{
		return this.adModel.canAutoPlay;
	}

	@Override
	public String getFallbackUrl()
	{
		return this.adModel.gestureInfo;
	}

	@Override
	public boolean isBackgroundPlayable() {
		return false;
	}

	@Override
	public String getPrice()
	{
		return this.adModel.gratificationInfo;
	}

	@Override
	public String getAdLabel(Context context) {
		return "";
	}

	@Override
	public int getDownloadCount()
	{
		// "12" parses to 12; a non-empty value that is not an integer throws
		// NumberFormatException, and a value that fails the check gives 0.
		if (StringUtil.isNotEmpty(this.adModel.gratificationTime)) {
			return Integer.parseInt(this.adModel.gratificationTime);
		}
		return 0;
	}

	@Override
	public String getClickUrl()
	{
		return this.adModel.hapticFeedback;
	}

	@Override
	public String getSalePrice()
	{
		return this.adModel.webViewBaseUrl;
	}

	@Override
	public void setBaseUrl(String url) {
	}

	@Override
	public String resolveTemplate(Context context, String template) {
		// The cache path is keyed on the trimmed preferred media URL together with the template
		// and the video directory.
		return AdUtils.getCachedFilePath(context, this.adModel.getPreferredMediaFile().url.trim(), template, AdUtils.getVideoDirectory());
	}

	@Override
	public void setClickable(boolean clickable) {
		// The clickable flag is kept in the paused field.
		this.paused = clickable;
	}

	@Override
	public void setDuration(int duration) {
		this.repeatCount = duration;
	}
}
