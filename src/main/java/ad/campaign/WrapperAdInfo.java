/*
 * Exposes a VAST wrapper ad as a Campaign. Most getters read a field of the wrapped VastParser
 * without a null check, so wrapped must be set first, and many others return fixed empty or false
 * values. getAdLabel carries the real logic: it fills the shared VPAID HTML template with the ad's
 * tag, either converted to inline VAST XML or left as the tag URI, plus analytics values. The
 * clickable flag is kept locally and changed by setClickable, while setDuration and setBaseUrl do
 * nothing.
 */
package ad.campaign;

import android.content.Context;

import ad.vast.Companion;

import app.binding.Tracker;
import app.binding.VastParser;
import app.binding.VastXmlBuilder;
import app.binding.ViewBindings;

import app.util7.StringUtil;

import ads.interstitial.HtmlWrapperLoader;

import ads.omid.AdMetaData;

import app.cylalix.OmVerificationScript;

import logging.Logger2;

import tracking.Ids;

import java.io.StringWriter;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

public class WrapperAdInfo extends Campaign
{
	/**
	 * Must be assigned before the getters that dereference it are called.
	 */
	public VastParser wrapped = null;

	/**
	 * Returned by getDuration; setDuration ignores its argument, so this changes only by direct
	 * assignment.
	 */
	public int repeat = 0;
	/**
	 * Shared by isClickable and setClickable.
	 */
	public boolean skipped2 = false;
	/**
	 * Returned by isBackgroundPlayable and only changed by direct assignment.
	 */
	public boolean finished2 = false;

	public WrapperAdInfo(int kind)
	{
	}

	@Override
	public List<OmVerificationScript> getEvents()
	{
		return this.wrapped.verificationList;
	}

	@Override
	public AdMetaData getExtras()
	{
		return null;
	}

	@Override
	public String getCaption()
	{
		return this.wrapped.adId;
	}

	@Override
	public float getAspectRatio()
	{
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
		return Campaign.ReplayMode.REPLAY_MODE_NONE;
	}

	@Override
	public int getDuration()
	{
		return this.repeat;
	}

	@Override
	public Map<String, List<Tracker>> getTrackers()
	{
		return this.wrapped.trackers;
	}

	@Override
	public float getVolume()
	{
		return (float)this.wrapped.vc;
	}

	@Override
	public String getCtaText()
	{
		return "";
	}

	@Override
	public boolean isFinished()
	{
		return this.wrapped.omidEnabled;
	}

	@Override
	public List<Companion> getMediaFiles()
	{
		// Null rather than an empty list, so callers must check before iterating.
		return null;
	}

	@Override
	public String getMarkup()
	{
		// Null rather than an empty string.
		return null;
	}

	@Override
	public double getRating()
	{
		return 0.0D;
	}

	@Override
	public String getPlacementId()
	{
		return "";
	}

	@Override
	public boolean isPlayable()
	{
		return false;
	}

	@Override
	public boolean isLocked()
	{
		return false;
	}

	@Override
	public String getLikes(Context context) {
		return "";
	}

	@Override
	public Creative getCreative(int typeId) {
		return null;
	}

	@Override
	public String getTitle() {
		return "";
	}

	@Override
	public boolean isClickable() {
		return this.skipped2;
	}

	@Override
	public boolean isRewarded()
	{
		return this.wrapped.canZoom;
	}

	@Override
	public boolean isInteractive() {
		return this.wrapped.canScroll;
	}

	@Override
	public boolean isCloseable() {
		return this.wrapped.shouldAskPermission;
	}

	@Override
	public boolean isEndCardShown() {
		return this.wrapped.canOpenExternal;
	}

	@Override
	public int getSkipDelay()
	{
		return 0;
	}

	@Override
	public boolean isFullscreen()
	{
		return this.wrapped.canAutoPlay;
	}

	@Override
	public String getFallbackUrl()
	{
		return "";
	}

	@Override
	public boolean isBackgroundPlayable() {
		return this.finished2;
	}

	@Override
	public long getStartDelay()
	{
		// The long literal keeps the multiplication in long arithmetic, so 5 becomes 5000.
		return this.wrapped.timestamp * 1000L;
	}

	@Override
	public String getPrice()
	{
		return "";
	}

	@Override
	public int getDownloadCount()
	{
		return 0;
	}

	@Override
	public String getClickUrl()
	{
		return "";
	}

	@Override
	public String getSalePrice()
	{
		return this.wrapped.webViewBaseUrl;
	}

	@Override
	public void setBaseUrl(String url) {
	}

	@Override
	public String resolveTemplate(Context context, String template) {
		return "";
	}

	@Override
	public void setClickable(boolean clickable) {
		this.skipped2 = clickable;
	}

	@Override
	public void setDuration(int duration) {
	}

	@Override
	public String getAdLabel(Context context) {
		// Both the tag URI and the template must be non-empty; otherwise the empty result is
		// returned unchanged.
		VastParser ad = this.wrapped;
		String tagUri = ad.vastTagUri;
		String result = "";

		if ((StringUtil.isNotEmpty(tagUri)) && (StringUtil.isNotEmpty(HtmlWrapperLoader.vpaidHtml))) {
			String tag;

			// A wrapper tag URL is turned into inline VAST XML; on failure the tag itself is used.
			if (tagUri.startsWith("http")) {
				try {
					// The builder turns the parsed ad into a DOM, and the shared transformer
					// writes it out as an XML string; catching Throwable also covers errors raised
					// during the build or the transform.
					VastXmlBuilder builder = new VastXmlBuilder();
					builder.build(ad);
					DOMSource source = new DOMSource(builder.document);
					StringWriter writer = new StringWriter();
					StreamResult streamResult = new StreamResult(writer);
					VastXmlBuilder.TRANSFORMER.transform(source, streamResult);
					tag = writer.toString();
				}
				catch(Throwable e) {
					Logger2.e("VPAID Wrapper to inline failed,use wrapper now ", e);

					tag = ad.vastTagUri;
				}
			}
			else {
				tag = ad.vastTagUri;
			}

			// Tested after conversion, so a converted tag is XML that does not begin with "http"
			// and produces "false", while a failed conversion keeps the URL and produces "true".
			boolean isUrl = tag.startsWith("http");

			// replaceAll treats its pattern as a regex, so the brackets are escaped; with no
			// session id the placeholder becomes an empty string.
			if (tag.contains("[TELLALIN_SESSION_ID]")) {
				UUID sessionId = Ids.getSessionId();
				tag = tag.replaceAll("\\[TELLALIN_SESSION_ID\\]", sessionId != null ? sessionId.toString() : "");
			}

			// Placeholders and values are paired by array index.
			String[] placeholders = {"{{IS_TAG_A_URL}}", "{{VAST_TAG}}", "{{MOAT_DATA}}", "{{MOAT_PARTNER_CODE}}"};

			String[] values = new String[4];
			values[0] = isUrl ? "true" : "false";
			// Newlines are stripped only from a non-URL tag such as inline XML; URL tags pass
			// through unchanged.
			values[1] = !isUrl ? tag.replaceAll("\n", "") : tag;
			// An empty or missing analytics payload becomes an empty JSON object.
			values[2] = StringUtil.isNotEmpty(ad.analyticsData) ? ad.analyticsData : "{}";

			// result temporarily holds the partner code, which stays empty when no key is present,
			// before it is overwritten by the filled template.
			if (StringUtil.isNotEmpty(ad.analyticsKey)) {
				result = ad.analyticsKey;
			}

			values[3] = result;

			// The template is passed with the paired placeholder and value arrays, and the filled
			// HTML becomes the label.
			result = ViewBindings.replaceEach(HtmlWrapperLoader.vpaidHtml, placeholders, values);
		}

		return result;
	}
}
