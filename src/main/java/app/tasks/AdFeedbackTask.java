/*
 * Sends one ad-feedback report built from a FeedbackData record, using the tracker config
 * registered under "submit_feedback". That one config supplies the endpoint, the HTTP method and a
 * template whose feedback placeholders are filled from the record. onPostExecute judges the
 * outcome only by whether the raw response body is empty.
 */
package app.tasks;

import android.content.Context;

import ads.manager.AdManager;
import ads.manager.AdRegistry;
import net.rallazo.TypedHolder;
import settings.TrackerConfig;
import app.util7.MacroUtils;
import app.util7.StringHelper;
import logging.Logger2;
import feedback.FeedbackData;

public final class AdFeedbackTask extends BaseTask {
    public TrackerConfig config;
    public FeedbackData feedbackData;

    public AdFeedbackTask(final Context context, final FeedbackData feedbackData) {
        // The config is looked up once, at construction. When the registry has no such entry the
        // field is null, and both the request string and the URL come back empty.
        this.config = AdRegistry.getInstance().entries.get("submit_feedback");
        this.feedbackData = feedbackData;
    }

    @Override
    public final String buildRequestString() {
        if (this.config == null || !StringHelper.isNotEmpty(this.config.template)) {
            return "";
        }
        // Each of the five placeholders gets the encoded field, or an empty string when the field
        // is empty; the casts need each field to hold a String or null. For example,
        // "s=[SDK_SEX]&a=[SDK_AGE]" with sex "m" and an empty age becomes "s=<encoded m>&a="
        // before the SDK-wide fill runs with the manager's context.
        return MacroUtils.fillSdkPlaceholders(AdManager.getInstance().getContext(),
                this.config.template
                        .replace("[SDK_SEX]", StringHelper.isNotEmpty((String) this.feedbackData.sex) ? MacroUtils.encodeParam((String) this.feedbackData.sex) : "")
                        .replace("[SDK_AGE]", StringHelper.isNotEmpty((String) this.feedbackData.age) ? MacroUtils.encodeParam((String) this.feedbackData.age) : "")
                        .replace("[SDK_OFFER_ID]", StringHelper.isNotEmpty((String) this.feedbackData.offerId) ? MacroUtils.encodeParam((String) this.feedbackData.offerId) : "")
                        .replace("[SDK_REASON]", StringHelper.isNotEmpty((String) this.feedbackData.reason) ? MacroUtils.encodeParam((String) this.feedbackData.reason) : "")
                        .replace("[SDK_WATCH_TIME]", StringHelper.isNotEmpty((String) this.feedbackData.watchTime) ? MacroUtils.encodeParam((String) this.feedbackData.watchTime) : ""));
    }

    @Override
    public final String getUrl() {
        return (this.config == null || !StringHelper.isNotEmpty(this.config.url)) ? "" : this.config.url;
    }

    @Override
    public final TypedHolder getRequestConfig() {
        TypedHolder request = (TypedHolder) (new TypedHolder(24));
        if (this.config != null) {
            request.first = this.config.method;
        }
        return request;
    }

    @Override
    public final void onPostExecute(Object response) {
        // parseResponse returns the body unchanged, so any non-empty body counts as success and
        // null or "" as failure. Both outcomes are only logged.
        if (StringHelper.isNotEmpty((String) response)) {
            Logger2.warn("successfully sent ad-feedback for offerId: " + (String) this.feedbackData.offerId);
            return;
        }
        Logger2.warn("failed to send ad-feedback for offerId: " + (String) this.feedbackData.offerId);
    }
    @Override
    public Object parseResponse(String buffer) {
        return buffer;
    }
}
