/*
 * Runs once the ad network list has been fetched. Without a context it reports failure; otherwise
 * it stores the networks on the manager, loads the HTML helper resources and reports success
 * before doing start-up work. That work runs in a fixed order: send every stored session, start
 * the app install task unless a preference says it already fired, register the viewability
 * position listener when enabled, start downloads of uncached frame and skip images, and download
 * gesture data once its fetch interval has passed. Download and gesture errors are only logged,
 * never passed to the caller.
 */
package ads.manager;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.AsyncTask;

import app.audio.OutcomeCallback;
import ads.interstitial.FrameDownloadListener;
import ads.interstitial.HtmlWrapperLoader;
import ads.interstitial.InterstitialDownloadListener;
import app.tasks.AdNetworksTask;
import app.tasks.AppInstallTask;
import app.tasks.DownloadTask;
import app.util7.AdUtils;
import app.util.TextChecks;
import app.config.AppConfig;
import gesture.GestureDownloadListener;
import gesture.GestureRecognizer;
import logging.Logger2;
import sensor.position.DevicePositionListener;
import tracking.Session;
import tracking.SessionData;
import tracking.SessionTracker;

import java.util.ArrayList;
import java.util.List;

public class SessionCallback implements AdNetworksTask.AdNetworksDelegate {

    public final AdManager manager;
    public final OutcomeCallback callback;

    public SessionCallback(AdManager manager, final OutcomeCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object o) {
        List nts = (List) o;
        // The context is read from the AdManager singleton while the network list is stored on the
        // injected manager; a null context stops all remaining work.
        if (AdManager.getInstance().getContext() == null) {
            this.callback.onFailure("Invalid Context");
        } else {
            manager.adNetworks = nts;

            final Context context = manager.getContext();

            HtmlWrapperLoader.loadOmJsService(context);
            HtmlWrapperLoader.loadHtmlWrapper(context);
            HtmlWrapperLoader.loadVpaidHtml(context);
            // The caller is told of success before sessions are sent and downloads start, so it
            // does not wait on any of them.
            callback.onSuccess(nts);

            // send session data
            Logger2.log("sending session data...");
            // Holding SessionTracker.lock keeps the shared session data from changing while the
            // list is walked; a failing send is logged and the loop moves on to the next session.
            synchronized (SessionTracker.lock) {
                SessionData sessionData = SessionTracker.sessionData;
                ArrayList<Session> sessions;
                if (sessionData != null && (sessions = sessionData.sessions) != null && sessions.size() != 0) {
                    Logger2.log("total sessions to send: " + SessionTracker.sessionData.sessions.size());
                    for (Session session : SessionTracker.sessionData.sessions) {
                        try {
                            SessionTracker.sendSession(context, session);
                        } catch (Throwable e) {
                            Logger2.e("", e);
                        }
                    }
                } else {
                    Logger2.log("session data not found");
                }
            }

            // fire the app install tracker once
            if (!AppConfig.getInstance().prefs.getBoolean("app_install_tracker_fired", false)) {
                AsyncTask appInstallTask = SessionTracker.appInstallTask;
                // A task that is still RUNNING or PENDING is left alone so that no second install
                // task starts; a missing or finished one is replaced.
                if (appInstallTask != null && (appInstallTask.getStatus() == AsyncTask.Status.RUNNING
                        || SessionTracker.appInstallTask.getStatus() == AsyncTask.Status.PENDING)) {
                    Logger2.log("Cancel Task : appInstallTask Already Running");
                } else {
                    AppInstallTask task = new AppInstallTask(context);
                    // The new task is stored in the shared SessionTracker field before it starts,
                    // so later calls see it as running or pending.
                    SessionTracker.appInstallTask = task;
                    task.start();
                }
            }

            // start position data tracker
            if (AppConfig.getInstance().prefs.getBoolean("track_viewability", false)) {
                DevicePositionListener tracker = new DevicePositionListener();
                if (AdManager.getInstance().getContext() != null) {
                    // The listener is published as the shared instance even when no sensor manager
                    // or accelerometer exists, but it is registered for updates only when both do.
                    DevicePositionListener.instance = tracker;
                    tracker.lastChangeTime = System.currentTimeMillis();
                    SensorManager sensorManager = (SensorManager) AdManager.getInstance().getContext().getSystemService("sensor");
                    tracker.sensorManager = sensorManager;
                    if (sensorManager != null) {
                        Sensor accelerometer = sensorManager.getDefaultSensor(1);
                        if (accelerometer != null) {
                            // The preference is read in seconds and turned into milliseconds; the
                            // default of 120 gives 120000.
                            tracker.idleTimeoutMillis = AppConfig.getInstance().prefs.getInt("viewablity_pause_duration", 120) * 1000;
                            SensorManager sensors = tracker.sensorManager;
                            if (sensors != null) {
                                sensors.registerListener(tracker, accelerometer, 3);
                            }
                            tracker.axisMode = tracker.getDisplayRotation();
                        }
                    }
                }
            }

            // resolve ad assets
            try {
                String primaryUrl = AppConfig.getInstance().getFrameUrl();
                if (TextChecks.isNotEmpty(primaryUrl)) {
                    String primaryFile = AdUtils.getFileName(primaryUrl, "TELLALIN");
                    // Each image is downloaded only when it is not already cached, and the skip
                    // image is considered only when the frame URL is non-empty.
                    if (!AdUtils.isCached(context, primaryUrl, "TELLALIN", AdUtils.getCacheRoot())) {
                        new DownloadTask(context, primaryUrl, primaryFile, AdUtils.getCacheRoot(), new FrameDownloadListener()).start();
                    }
                    String secondaryUrl = AppConfig.getInstance().getSkipImageUrl();
                    if (TextChecks.isNotEmpty(secondaryUrl)) {
                        String secondaryFile = AdUtils.getFileName(secondaryUrl, "TELLALIN");
                        if (!AdUtils.isCached(context, secondaryUrl, "TELLALIN", AdUtils.getCacheRoot())) {
                            new DownloadTask(context, secondaryUrl, secondaryFile, AdUtils.getCacheRoot(), new InterstitialDownloadListener()).start();
                        }
                    }
                }
            } catch (Exception e) {
                Logger2.e("failed to start download: ", e);
            }

            // fetch gesture data
            try {
                String message;
                // The interval is in seconds (default 86400), and a value of zero or less turns
                // gesture fetching off.
                if (AppConfig.getInstance().prefs.getInt("gesture_fetch_interval", 86400) > 0) {
                    // Elapsed time is in whole seconds; with no stored fetch time the default of 0
                    // makes it the full epoch time, so a first run fetches unless the interval is
                    // larger still.
                    long elapsed = (System.currentTimeMillis() - AppConfig.getInstance().prefs.getLong("last_gesture_fetched", 0L)) / 1000L;
                    if (elapsed > AppConfig.getInstance().prefs.getInt("gesture_fetch_interval", 86400)) {
                        String zipUrl = AppConfig.getInstance().prefs.getString("gesture_data_zip_url", "");
                        if (TextChecks.isNotEmpty(zipUrl)) {
                            GestureRecognizer recognizer = new GestureRecognizer();
                            String gesturePath = context.getCacheDir() + "/pkt_gestures";
                            new DownloadTask(context, zipUrl, "pkt_gestures_data.zip", "", new GestureDownloadListener(recognizer, gesturePath)).start();
                            // Returning here skips the debug log below, which only reports why no
                            // fetch started.
                            return;
                        }
                        message = "Gesture path not found";
                    } else {
                        message = "gesture last fetched at :" + elapsed;
                    }
                } else {
                    message = "gesture fetch not enabled";
                }
                Logger2.debug(message);
            } catch (Throwable e) {
                Logger2.e("Gesture fetch failed ", e);
            }
        }
    }

    @Override
    public void onFailure(Object o) {
        // The failure payload must be a String and is forwarded to the caller unchanged.
        String message = (String) o;
        callback.onFailure(message);
    }
}
