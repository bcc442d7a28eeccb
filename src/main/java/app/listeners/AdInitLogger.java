/*
 * Writes one log line per mediation adapter once Google Mobile Ads initialization completes,
 * through a single shared INSTANCE meant for use as the completion listener.
 */
package app.listeners;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import logging.Logger2;

import java.util.Map;

public final class AdInitLogger implements OnInitializationCompleteListener {
    public static final AdInitLogger INSTANCE = new AdInitLogger();

    @Override // com.google.android.gms.ads.initialization.OnInitializationCompleteListener
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        Map<String, AdapterStatus> adapterStatusMap = initializationStatus.getAdapterStatusMap();
        for (String adapterClass : adapterStatusMap.keySet()) {
            // Each status is looked up again by its key and null-checked, so a missing entry logs
            // the text null for description and latency instead of throwing.
            AdapterStatus status = adapterStatusMap.get(adapterClass);
            Logger2.AppLogger.log("Adapter name: " + adapterClass + ", Description: " + (status != null ? status.getDescription() : null) + ", Latency: " + (status != null ? status.getLatency() : null), new Object[0]);
        }
    }
}
