/*
 * Reports a batch of per-network event counts using the tracker config registered under
 * "network_event_tracker". buildRequestString serialises the events into a JSON array and places
 * it in the config template, while getUrl and getRequestConfig take the endpoint and the method
 * from the same config. onPostExecute notifies the callback when the response body is non-empty.
 */
package app.tasks;

import android.content.Context;

import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

import ads.manager.AdManager;
import ads.manager.AdRegistry;
import net.rallazo.TypedHolder;
import settings.TrackerConfig;
import util.core.StringBuilderFactory;
import app.util7.MacroUtils;
import app.util7.StringHelper;
import logging.Logger2;
import tracking.NetworkEvent;

public final class NetworkTrackerTask extends BaseTask {
    public TrackerConfig config;
    public NetworkTrackerCallback listener;
    public List<NetworkEvent> events;

    public NetworkTrackerTask(final Context context, final List<NetworkEvent> events, NetworkTrackerCallback trackerCallback) {
        // A missing registry entry leaves config null, which makes both the request string and the
        // URL empty.
        this.config = AdRegistry.getInstance().entries.get("network_event_tracker");
        this.events = events;
        this.listener = trackerCallback;
    }

    @Override
    public final String buildRequestString() {
        if (this.config == null || !StringHelper.isNotEmpty(this.config.template)) {
            return "";
        }
        Context context = AdManager.getInstance().getContext();
        JSONArray array = new JSONArray();
        // events must be non-null. Each event becomes one object such as
        // {"network_id":…,"event":…,"count":3}, and the objects keep the list's order.
        for (NetworkEvent event : this.events) {
            JSONObject object = new JSONObject();
            try {
                object.put("network_id", event.networkId);
                object.put("event", event.event);
                object.put("count", event.count);
            } catch (Throwable e) {
                // events that cannot be serialized are skipped
                Logger2.error("Creating Tracking json failed", e);
                continue;
            }
            array.put(object);
        }
        // The array text goes into the template unencoded; the encoded form is computed only for
        // the log line below.
        String payload = this.config.template.replace("[SDK_NETWORK_EVENT_COUNT]", array.toString());
        Logger2.info(StringBuilderFactory.create("Checking array data ").append(array.toString()).append(" after encoding ")
                .append(MacroUtils.encodeParam(array.toString())).toString());
        return MacroUtils.fillSdkPlaceholders(context, payload);
    }

    @Override
    public final String getUrl() {
        return (this.config == null || !StringHelper.isNotEmpty(this.config.url)) ? "" : this.config.url;
    }

    @Override
    public final TypedHolder getRequestConfig() {
        TypedHolder request =  new TypedHolder(24);
        if (this.config != null) {
            request.first = this.config.method;
        }
        return request;
    }

    @Override
    public final void onPostExecute(Object response) {
        // Without a callback, the outcome is only logged.
        if (this.listener == null) {
            Logger2.info( "resultDelegate for SendNetworkTrackerTask not present, cannot notify result!");
            return;
        }
        // Success passes null to onSuccess. On an empty or null body, onFailure is not called and
        // only a warning is logged.
        if (StringHelper.isNotEmpty((String) response)) {
            this.listener.onSuccess(null);
            return;
        }
        Objects.requireNonNull(this.listener);
        Logger2.warn("failed to send network tracker data!");
    }

    /**
     * Extends the raw ResultCallback, so onSuccess and onFailure take plain Object arguments.
     */
    public interface NetworkTrackerCallback extends ResultCallback {
    }
    @Override
    public Object parseResponse(String buffer) {
        return buffer;
    }
}
