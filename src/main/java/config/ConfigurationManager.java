/*
 * Holds the display SDK's process-wide configuration as a lazily created singleton built on
 * SCSConfiguration, and also serves as log level filter and remote config listener. initialize
 * needs a positive site ID. It creates an SCSRemoteConfigManager for the config service, checks
 * that a DefaultBandwidthMeter can be built, then starts SdkInitializer. When remote config
 * arrives, g copies the logger section into the shared LogSender and then hands the parameter bag
 * to h. Loading the class logs a version banner once.
 */
package config;

import android.content.Context;
import android.util.Log;

import clock.Clock;

import com.google.common.collect.k_2;
import com.smartadserver.android.library.coresdkdisplay.components.remoteconfig.SCSRemoteConfigManager;
import com.smartadserver.android.library.coresdkdisplay.util.SCSConfiguration;
import com.smartadserver.android.library.coresdkdisplay.util.f_2;

import core.CoreLibraryInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import logging.LevelFilter;
import logging.Logger;

import remoteconfig.RemoteConfigListener;

import logging2.LogEvent;
import logging2.LogSender;

import startup.SdkInitializer;

import ads.events.AdEventTracker;
import tracking.LogProvider;

import upstream.DefaultBandwidthMeter;

public class ConfigurationManager extends SCSConfiguration implements LevelFilter, RemoteConfigListener {

    public static ConfigurationManager instance;

    public int timeout = 10 * 1000;
    public boolean enabled = true;

    static {
        Objects.requireNonNull(DisplayLibraryInfo.getSharedInstance());
        // The banner's placeholders are filled in turn: DISPLAY_VERSION becomes 7.23.0,
        // DISPLAY_REVISION becomes empty, and CORE_REVISION takes the core library's revision when
        // the banner is logged.
        String banner = "[SmartAdServer] Smart-Display-SDK DISPLAY_VERSION (DISPLAY_REVISION) / Smart-Core-SDK (CORE_REVISION)"
                .replace("DISPLAY_VERSION", "7.23.0");
        Objects.requireNonNull(DisplayLibraryInfo.getSharedInstance());
        Log.d("SASLibrary", banner.replace("DISPLAY_REVISION", "").replace("CORE_REVISION", (String) CoreLibraryInfo.getSharedInstance().revision));
    }

    public ConfigurationManager() {
        super();
        List<Integer> iabFrameworks = Arrays.asList(1, 2, 3, 4, 5, 7);
        // Stores the supported IAB framework codes in the inherited map d; the list from
        // Arrays.asList has a fixed size and cannot be grown in place.
        d.put(
                "iabFrameworks",
                iabFrameworks
        );
    }

    /**
     * Synchronized on the class, so concurrent first calls create just one instance.
     */
    public synchronized static ConfigurationManager getInstance() {
        if (instance == null) {
            instance = new ConfigurationManager();
        }
        return instance;
    }

    @Override
    public boolean isError(Logger.Level status) {
        return status == Logger.Level.ERROR;
    }

    @Override
    public String c() {
        return null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ConfigurationManager)) return false;
        // Any ConfigurationManager passes the type check, and SCSConfiguration.equals then decides
        // the result.
        return super.equals(o);
    }

    // Applies the "logger" section of the remote configuration to the log sender
    @Override
    public void g(Map<String, Object> remoteParameterBag, Map<String, Object> config) {
        if (config != null && config.containsKey("logger") && config.get("logger") instanceof Map) {
            LogSender logSender = LogProvider.getLogSender();

            // Locking the sender keeps its endpoint, headers, level and rates from being read
            // half-updated while this section is applied.
            synchronized (logSender) {
                Map loggerMap = (Map) config.get("logger");

                String url = (String) loggerMap.get("URL");
                // A missing or empty URL keeps the previous endpoint.
                if (url != null && !url.isEmpty()) {
                    logSender.endpoint = url;
                }

                Object customHTTPHeadersJSON = loggerMap.get("customHTTPHeaders");
                if (customHTTPHeadersJSON instanceof List) {

                    // When a header list is present, the old headers are dropped first, and
                    // headers stays null if no entry has a non-empty string name and value; for
                    // example, [{name:"X-A",value:"1"},{name:"X-B",value:""}] yields only X-A.
                    logSender.headers = null;
                    for (Object elt : (List) customHTTPHeadersJSON) {
                        if (elt instanceof Map) {
                            Map headerMap = (Map) elt;
                            Object name = headerMap.get("name");
                            Object value = headerMap.get("value");

                            if (name instanceof String && !((String) name).isEmpty() && value instanceof String && !((String) value).isEmpty()) {
                                if (logSender.headers == null) {
                                    logSender.headers = new ArrayList<>();
                                }
                                HashMap<String, String> header = new HashMap<>();
                                header.put("name", (String) name);
                                header.put("value", (String) value);

                                logSender.headers.add(header);
                            }
                        }
                    }
                }

                Object minLogLevelString = loggerMap.get("minLogLevel");
                if (minLogLevelString instanceof String) {
                    // Left unchanged when minLogLevel is absent or not a string.
                    logSender.minSeverity = LogEvent.Severity.fromName((String) minLogLevelString);
                }

                Object sendingLogsIntervalString = loggerMap.get("sendingLogsInterval");
                if (sendingLogsIntervalString instanceof Number) {
                    ((Number) sendingLogsIntervalString).longValue();
                }

                Object samplingRateJSON = loggerMap.get("samplingRate");
                // Each of the four rates is set only when its key holds a number, and intValue
                // truncates fractions, so 12.7 becomes 12.
                if (samplingRateJSON instanceof Map) {
                    Object debug = ((Map) samplingRateJSON).get("debug");
                    Object info = ((Map) samplingRateJSON).get("info");
                    Object warning = ((Map) samplingRateJSON).get("warning");
                    Object error = ((Map) samplingRateJSON).get("error");

                    if (debug instanceof Number) {
                        logSender.debugRate = ((Number) debug).intValue();
                    }
                    if (info instanceof Number) {
                        logSender.infoRate = ((Number) info).intValue();
                    }
                    if (warning instanceof Number) {
                        logSender.warningRate = ((Number) warning).intValue();
                    }
                    if (error instanceof Number) {
                        logSender.errorRate = ((Number) error).intValue();
                    }
                }
            }
        }
        // Runs whether or not a logger section was present.
        h(remoteParameterBag, new AdEventTracker(), 3078);
    }

    @Override
    public int hashCode() {
        // Hashing a one-element array gives 31 + super.hashCode(), which stays consistent with
        // equals deferring to the parent.
        return Arrays.hashCode(new Object[]{super.hashCode()});
    }

    public void initialize(Context context, int siteId) throws ConfigurationException {
        synchronized (this) {
            // When f() returns true, only b(siteId) runs: the site ID is not validated, no manager
            // is built and no SDK start happens.
            if (f()) {
                b(siteId);
                return;
            }
            SCSRemoteConfigManager manager = new SCSRemoteConfigManager(context, this,
                    "https://mobileconfig.sascdn.com/api/config/VERSIONID_PLACEHOLDER/SITEID_PLACEHOLDER", null, 3078);
            synchronized (this) {
                // Zero or negative IDs throw ConfigurationException after the manager has been
                // constructed, leaving b and f as they were.
                if (siteId > 0) {
                    f_2.e(context);
                    b = siteId;
                    f = manager;
                    b(siteId);
                } else {
                    throw new ConfigurationException("Invalid siteID: must be > 0.");
                }
            }
            // A throwaway DefaultBandwidthMeter probes for the library; by the time
            // NoClassDefFoundError is rethrown as a RuntimeException, b and f are already set.
            try {
                // Fails with NoClassDefFoundError when ExoPlayer is not available
                new DefaultBandwidthMeter(
                        null,
                        (Map) k_2.g,
                        2000,
                        Clock.DEFAULT,
                        false
                );
            } catch (NoClassDefFoundError e) {
                throw new RuntimeException("Missing dependency to the ExoPlayer library required by the Smart Display SDK. For more information please check the documentation: https://documentation.smartadserver.com/displaySDK/android/gettingstarted.html.");
            }
            SdkInitializer initializer = SdkInitializer.getInstance();
            Objects.requireNonNull(DisplayLibraryInfo.getSharedInstance());
            // Starts the SDK with version 7.23.0 and the name Smartadserver, and only after the
            // probe succeeds.
            initializer.initialize(context, "7.23.0", "Smartadserver");
        }
    }
}
