/*
 * Sends one session-statistics JSON object using the tracker config registered under
 * "session_tracker". The object's text is encoded into the template's [SDK_STAT] placeholder, and
 * the same config supplies the URL and the method. onPostExecute notifies the callback when the
 * response body is non-empty.
 */
package app.tasks;

import android.content.Context;

import java.util.Objects;

import org.json.JSONObject;

import ads.manager.AdManager;
import ads.manager.AdRegistry;
import net.rallazo.TypedHolder;
import settings.TrackerConfig;
import app.util7.MacroUtils;
import app.util7.StringHelper;
import logging.Logger2;

public final class SessionTask extends BaseTask {

    public TrackerConfig config;
    public SessionCallback listener;
    public JSONObject sessionData;

    public SessionTask(final Context context, final JSONObject data, final SessionCallback callback) {
        // A missing registry entry leaves config null, which makes the request string and the URL
        // empty.
        this.config = AdRegistry.getInstance().entries.get("session_tracker");
        this.sessionData = data;
        this.listener = callback;
    }

    @Override
    public final String buildRequestString() {
        if (this.config == null || !StringHelper.isNotEmpty(this.config.template)) {
            return "";
        }
        // sessionData must be non-null. Its compact JSON text, such as {"a":1}, replaces
        // [SDK_STAT] in encoded form before the SDK-wide fill.
        final String json = this.sessionData.toString();
        return MacroUtils.fillSdkPlaceholders(AdManager.getInstance().getContext(),
                this.config.template.replace("[SDK_STAT]", StringHelper.isNotEmpty(json) ? MacroUtils.encodeParam(json) : ""));
    }

    @Override
    public final String getUrl() {
        // The check is on the template, not the URL: with a non-empty template, config.url is
        // returned as it stands.
        return (this.config == null || !StringHelper.isNotEmpty(this.config.template)) ? "" : this.config.url;
    }

    @Override
    public final TypedHolder getRequestConfig() {
        TypedHolder request = new TypedHolder(24);
        if (this.config != null) {
            request.first = this.config.method;
        }
        return request;
    }

    @Override
    public final void onPostExecute(Object result) {
        if (this.listener == null) {
            Logger2.info( "resultDelegate for SendSessionDetailsTask not present, cannot notify result!");
            return;
        }

        // Success calls onSuccess(null). An empty or null body only logs a warning, and onFailure
        // is not called.
        if (StringHelper.isNotEmpty((String) result)) {
            this.listener.onSuccess(null);
            return;
        }
        Objects.requireNonNull(this.listener);
        Logger2.warn("failed to send session data!");
    }

    /**
     * Raw ResultCallback, so its callbacks take Object arguments.
     */
    public interface SessionCallback extends ResultCallback {
    }

    @Override
    public Object parseResponse(String buffer) {
        return buffer;
    }
}
