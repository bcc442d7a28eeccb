/*
 * Fires a single tracking URL and, if that fails, reports the failure through the tracker config
 * registered under "failed_tracker". doInBackground is overridden to send the URL from getUrl
 * directly, so buildRequestString contributes nothing. getUrl fills a session-id placeholder, and
 * buildFailedUrl builds the failure-report URL from the config template, the tracked URL and the
 * offer id.
 */
package app.tasks;

import android.content.Context;

import java.util.UUID;

import ads.manager.AdManager;
import ads.manager.AdRegistry;
import util.core.StringBuilderFactory;
import app.util7.HttpUtils;
import app.util7.MacroUtils;
import app.util7.StringHelper;
import config.HttpResponse;
import http.HttpException2;
import logging.Logger2;
import settings.TrackerConfig;
import net.rallazo.TypedHolder;
import tracking.Ids;

public final class UrlTrackerTask extends BaseTask {
    public TrackerConfig config;
    public String offerId;
    public String url;

    @Override
    public final Object parseResponse(String buffer){
        return buffer;
    }

    public UrlTrackerTask(final Context context, final String url, final String offerId) {
        // A null config makes buildFailedUrl return "", so no usable failure report can be built.
        this.config = AdRegistry.getInstance().entries.get("failed_tracker");
        this.url = url;
        this.offerId = offerId;
    }

    @Override
    public final String buildRequestString() {
        return "";
    }

    /**
     * Returns "" unless config, url, config.url and config.template are all non-empty. Example:
     * template "u=[SDK_URL]&o=[SDK_OFFER_ID]" with offerId "42" gives config.url followed by
     * "u=<encoded url>&o=<encoded 42>" after the SDK-wide fill.
     */
    public final String buildFailedUrl(final String url) {
        String tmp = "";
        if (this.config != null && StringHelper.isNotEmpty(url) && StringHelper.isNotEmpty(this.config.url) && StringHelper.isNotEmpty(this.config.template)) {
            tmp = StringBuilderFactory.create(this.config.url)
                    .append(MacroUtils.fillSdkPlaceholders(AdManager.getInstance().getContext(),
                            this.config.template
                                    .replace("[SDK_URL]", StringHelper.isNotEmpty(url) ? MacroUtils.encodeParam(url) : "")
                                    .replace("[SDK_OFFER_ID]", StringHelper.isNotEmpty(this.offerId) ? MacroUtils.encodeParam(this.offerId) : ""))).toString();
            Logger2.debug("Calling SendTrackerTask Failed with url " + tmp);
        }
        return tmp;
    }

    @Override
    public final String getUrl() {
        // Trimming and substitution are written back into this.url, so later calls see the
        // processed value. A null url throws here, outside the try.
        this.url = this.url.trim();
        try {
            if (this.url.contains("[TELLALIN_SESSION_ID]")) {
                // A null session id is replaced with an empty string.
                final UUID sessionId = Ids.getSessionId();
                this.url = this.url.replace("[TELLALIN_SESSION_ID]", (sessionId==null? "": sessionId.toString()));
            }
        } catch (Exception e) {
            // If substitution throws, the failure-report URL is returned instead of the tracked
            // one.
            return this.buildFailedUrl(this.url);
        }
        return this.url;
    }

    @Override
    public final TypedHolder getRequestConfig() {
        return new TypedHolder(24);
    }

    @Override
    public final String doInBackground(final Void... params) {
        final String name = UrlTrackerTask.class.getSimpleName();
        Logger2.info( "executing " + name + "...");
        // Stays null if getUrl throws; buildFailedUrl then returns "" for the failure report.
        String requestUrl = null;
        try {
            requestUrl = this.getUrl();
            Logger2.debug("Calling SendTrackerTask with url " + requestUrl);
            Logger2.info("Calling SendTrackerTask with url " + requestUrl);
            final HttpResponse response = HttpUtils.sendRequest(requestUrl);
            Logger2.info(name + ", response: " + response.toString());
            // Only a successful response returns its body. A failed response or an exception sends
            // the failure report and returns null.
            if (response.success) {
                Logger2.warn("successfully sent tracker!");
                return response.body;
            }
            Logger2.warn("failed to send tracker!");
            this.sendFailedTracker(requestUrl);
        } catch (Exception e) {
            this.sendFailedTracker(requestUrl);
            Logger2.error("failed to execute " + name + "!", e);
            return null;
        }
        return null;
    }

    /**
     * Only HttpException2 is caught here; other exceptions leave this method.
     */
    public final void sendFailedTracker(final String url) {
        try {
            final String buildFailedUrl = this.buildFailedUrl(url);
            Logger2.info("Calling SendFailedTrackerTask with url " + buildFailedUrl);
            final HttpResponse response = HttpUtils.sendRequest(buildFailedUrl);
            Logger2.info("SendFailedTracker response: " + response.toString());
        } catch (HttpException2 e) {
            Logger2.error("SendFailedTracker failed with ", e);
        }
    }

    @Override
    public void onPostExecute(Object o) {
        String result = (String) o;
    }
}
