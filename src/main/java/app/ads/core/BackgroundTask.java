/*
 * Runs one of three background jobs picked by the mode fixed at construction, with three shared
 * instances covering modes 0, 1 and 2. Mode 0 registers or refreshes an ad id with a remote
 * service while holding the o_2.b lock. It gives up early on the main thread, a missing app id, no
 * network or a check-in under a day old. Mode 1 calls com.facebook.appevents.b_2.a(), and any
 * other mode runs EventProcessor under CrashGuard.
 */
package app.ads.core;

import android.os.Looper;

import com.amazon.device.ads.b_2;
import com.amazon.device.ads.m_2;
import com.amazon.device.ads.o_2;
import com.amazon.device.ads.p_2;
import com.amazon.device.ads.q_2;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import app.crash.CrashGuard;
import ads.util.DebugFlags;
import app.events.EventProcessor;

public final class BackgroundTask implements Runnable {

    public final static BackgroundTask AD_ID_TASK = new BackgroundTask(0);
    public final static BackgroundTask FACEBOOK_EVENTS_TASK = new BackgroundTask(1);
    public final static BackgroundTask OTHER_TASK = new BackgroundTask(2);

    public final int mode;

    public BackgroundTask(int mode) {
        this.mode = mode;
    }

    @Override
    public final void run() {
        // Mode 2 and any value other than 0 or 1 take the default branch.
        switch (mode) {
            case 0: {
                final o_2 adIdManager = o_2.b;
                final long currentTimeMillis;
                boolean b = false;
                // Every break registration leaves the synchronized block and reaches
                // DebugFlags.setEnabled(false) and return, the same end as a successful run; the
                // lock keeps runs sharing o_2.b from overlapping.
                registration:
                synchronized (adIdManager) {
                    boolean onMainThread = Looper.getMainLooper().getThread() == Thread.currentThread();
                    if (onMainThread) {
                        AdLogger.warn("com.amazon.device.ads.o", "Unable to fetch advertising identifier information on main thread.");
                        break registration;
                    }
                    adIdManager.c = b_2.c;
                    if (m_2.k(adIdManager.c)) {
                        AdLogger.warn("com.amazon.device.ads.o", "App id not available");
                        break registration;
                    }
                    if (!m_2.j()) {
                        AdLogger.debug("Network is not available");
                        break registration;
                    }
                    AdConfig.load();
                    adIdManager.g(o_2.c);
                    currentTimeMillis = System.currentTimeMillis();
                    // Last check-in time in milliseconds; 0 selects the generate_did path below,
                    // and any other value selects update_dev_info.
                    final long longValue = AdPreferences.getInstance().get("amzn-dtb-ad-sis-last-checkin", Long.class);
                    if (AdPreferences.getInstance().registered) {
                        final long n2 = currentTimeMillis - longValue;
                        // 86400000 ms is 24 hours, so a registered device that last checked in
                        // 3,600,000 ms ago gets n2 = 3600000 and skips the call.
                        if(n2 <= 86400000L){
                            AdLogger.debug("SIS call not required, last registration duration:" + n2 + ", expiration:86400000");
                            break registration;
                        }
                    }

                    new AdTargetingInfo();

//                  Base url
                    String url = AdPreferences.getInstance().get("amzn-dtb-ad-sis-endpoint", String.class);
                    if(m_2.k(url)){
                        url = AdConstants.adSystemHost + "/api3";
                    }

                    // A null adSystemHost concatenates to "null/api3", and this check stops
                    // registration for that case or for any stored endpoint starting with "null".
                    if(url.startsWith("null")){
                        AdLogger.debug("SIS is not ready");
                        break registration;
                    }

//                  Build url
                    StringBuilder sb = new StringBuilder(AdConfig.getString("sisUrl", url));
                    final String s2 = "com.amazon.device.ads.o";
                    if (longValue == 0) {
                        AdLogger.info(s2, "Trying to register ad id..");
                        sb.append("/generate_did");
                    } else {
                        AdLogger.info(s2, "Trying to update ad id..");
                        sb.append("/update_dev_info");
                        b = true;
                    }

                    final HashMap<String, Object> deviceInfoParams = adIdManager.a(o_2.c);
                    q_2 sisMetric = null;

                    try {
                        final p_2 sisRequest = new p_2(sb.toString());
                        sisRequest.e = AdConfig.getHeaders(true);
                        sisRequest.a_6 = deviceInfoParams;
                        sisRequest.f = true;


                        // f and h bracket the request call, and the finally block calls e once
                        // sisMetric is set, whether the request succeeded or threw.
                        sisMetric = (b ? q_2.SIS_LATENCY_UPDATE_DEVICE_INFO : q_2.SIS_LATENCY_REGISTER_EVENT);
                        adIdManager.a_6.f(sisMetric);
                        sisRequest.c(60000);
                        adIdManager.a_6.h(sisMetric);

                        if (m_2.k(sisRequest.g)) {
                            AdLogger.debug("No response from sis call.");
                            throw new Exception("SIS Response is null");
                        }

                        // A reply that is not a JSON object fails this cast, and the generic catch
                        // handles the failure.
                        final JSONObject jsonObject = (JSONObject) new JSONTokener(sisRequest.g).nextValue();

                        // The flag is written before the check, so a failed reply clears it and
                        // the next run is not skipped by the 24-hour window.
                        AdPreferences.getInstance().registered = adIdManager.c(jsonObject);
                        if (!AdPreferences.getInstance().registered) {
                            AdLogger.info("com.amazon.device.ads.o", "ad id failed registration: " + jsonObject.toString());
                            throw new Exception("ad id failed registration: ");
                        }
                    } catch (JSONException ex) {
                        AdLogger.error("JSON error parsing return from SIS: " + ex.getMessage());
                        break registration;
                    } catch (Exception e) {
                        AdLogger.error("Error registering device for ads:" + e.toString());
                        break registration;
                    } finally {
                        if (sisMetric != null) {
                            adIdManager.a_6.e(sisMetric);
                        }
                    }

                    // Reached only after a successful registration; it receives the base url
                    // rather than the sisUrl-based address, plus the value copied from b_2.c.
                    adIdManager.f(url, adIdManager.c);
                }
                DebugFlags.setEnabled(false);
                return;

            }

            case 1: {
                final com.facebook.appevents.b_2 instance = com.facebook.appevents.b_2.a;
                com.facebook.appevents.b_2.a();
                break;
            }

            default: {
                // Skips the work while CrashGuard marks EventProcessor as crashing, and hands any
                // Throwable, errors included, back to CrashGuard instead of letting it escape
                // run().
                if (!CrashGuard.isCrashing(EventProcessor.class)) {
                    try {
                        EventProcessor.INSTANCE.process();
                    } catch (Throwable t) {
                        CrashGuard.handleThrowable(t, EventProcessor.class);
                    }
                }
                break;
            }
        }
    }
}
