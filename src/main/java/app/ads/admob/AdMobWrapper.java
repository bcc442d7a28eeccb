/*
 * Parses a JSON parameter string into static app credentials and flags, then decides whether
 * enough was supplied to go on. A separate method pushes a consent-derived banner state to every
 * registered ad module. The static fields appId, secretKey and gdprEnabled are shared by both
 * methods and by any other caller: initialize overwrites them on each call that has parameters,
 * and updateGdprConsent forces gdprEnabled to true. Both methods reach the AdManager singleton:
 * initialize writes its sdkVersion, while updateGdprConsent writes adCallbacks and walks its
 * adNetworks list, the same list hasBids checks.
 */
package app.ads.admob;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.internal.consent_sdk.zzaj;
import com.google.android.gms.internal.consent_sdk.zzd;

import util.core.StringBuilderFactory;
import app.consent.ApplicationHolder;
import app.util7.AdSdkUtils;
import ads.banner.BannerUtils;
import logging.Logger2;
import ads.manager.AdManager;
import networks.AdModule;

import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

public class AdMobWrapper {

    /**
     * appId and secretKey keep the last parsed values across calls; initialize treats an empty
     * value of either as invalid.
     */
    public static String appId = "";
    public static String secretKey = "";
    public static boolean gdprEnabled = false;

    /**
     * Returns true only for an Activity context whose parameters yield non-empty APPID, SECKEY and
     * SCREEN after trimming. Example: {"APPID":"a","SECKEY":"b","SCREEN":"  "} trims SCREEN to
     * empty and returns false. Because screenName is local, a null or empty parameter string
     * always returns false, even when appId and secretKey still hold earlier values.
     */
    public static boolean initialize(Context context, String serverParameters) {
        String LOG_TAG = "AdMobWrapper";
        String screenName = "";
        boolean isInvalid = true;

        // instanceof is false for null, so a null context also returns false here, before any
        // static field is touched.
        if (!(context instanceof Activity)) {
            Log.e(LOG_TAG, " Invalid Activity context, Abort request");
            return false;
        }

        try {
            if (AdSdkUtils.isNotEmpty(serverParameters)) {
                JSONObject jsonServerParam = new JSONObject(serverParameters);
                screenName = jsonServerParam.optString("SCREEN", "").trim();
                appId = jsonServerParam.optString("APPID", "").trim();
                secretKey = jsonServerParam.optString("SECKEY", "").trim();
                // TPID falls back to 12345 when absent, and the result is stored as the
                // AdManager's sdkVersion below.
                String tpId = jsonServerParam.optString("TPID", "12345").trim();
                gdprEnabled = jsonServerParam.optBoolean("GDPR", false);
                if (gdprEnabled) {
                    // Only acquires and releases the class lock
                    synchronized (AdMobWrapper.class) {
                    }
                }
                // Debug logging defaults to on when DBG is absent.
                Logger2.debugEnabled = jsonServerParam.optBoolean("DBG", true);

                if (context != null) {
                    Logger2.packageName = context.getPackageName();
                }

                JSONObject jsonIntegration = new JSONObject();
                jsonIntegration.put("plugin", "NA");
                jsonIntegration.put("wrapper", "AdMob");
                BannerUtils.IntegrationDetails.logIntegrationDetails(jsonIntegration.toString());
                AdManager.getInstance().sdkVersion = tpId;
            }
        } catch (Throwable th) {
            // Any failure, malformed JSON included, is only logged. Validation below still runs on
            // whatever fields were assigned before the throw, so appId or secretKey may be partly
            // updated.
            Log.e(LOG_TAG, " Failed to parse server parameters");
        }

        if (!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(secretKey) && !TextUtils.isEmpty(screenName)) {
            isInvalid = false;
        }
        if (!isInvalid) {
            return true;
        }

        Log.e(LOG_TAG, " Invalid Tellalin app details. Abort request");
        return false;
    }

    /**
     * True when the AdManager has a non-null, non-empty adNetworks list; it counts modules and
     * checks nothing else.
     */
    public static boolean hasBids() {
        return AdManager.getInstance().adNetworks != null && AdManager.getInstance().adNetworks.size() > 0;
    }

    /**
     * Sets gdprEnabled to true on every call, then derives a banner state from the stored
     * consent_status and installs it as the AdManager's adCallbacks and on each module. The state
     * is always active. It is unpaused only when consent_status is 2, and paused for any other
     * value, including the 0 default passed to getInt.
     */
    public static void updateGdprConsent(Context context) {
        String LOG_TAG = "AdMobWrapper";
        Log.d(LOG_TAG, "GDPR Check " + gdprEnabled);
        BannerUtils.BannerState consentState = new BannerUtils.BannerState();
        gdprEnabled = true;
        // Only acquires and releases the class lock
        synchronized (AdMobWrapper.class) {
        }

        zzd consentComponent;
        // The zzd.a instance is created at most once, under the zzd class lock, from the
        // application context; later calls reuse it.
        synchronized (zzd.class) {
            if (zzd.a == null) {
                ApplicationHolder holder = new ApplicationHolder(13);
                // The cast needs getApplicationContext to return an Application; a null result
                // makes requireNonNull throw before zzd.a is assigned.
                Application applicationContext = (Application) context.getApplicationContext();
                Objects.requireNonNull(applicationContext);
                holder.application = applicationContext;
                zzd.a = new zzaj(applicationContext, null);
            }
            consentComponent = zzd.a;
        }

        if (2 == consentComponent.a().a.b.getInt("consent_status", 0)) {
            consentState.active = true;
            consentState.paused = false;
        } else {
            consentState.active = true;
            consentState.paused = true;
        }
        AdManager adManager = AdManager.getInstance();
        adManager.adCallbacks = consentState;

        List<AdModule> adModules = adManager.adNetworks;
        // A null module list is skipped, but the state has already been stored on the AdManager
        // above.
        if (adModules != null) {
            for (AdModule module : adModules) {
                module.updateBannerState(consentState);
            }
        }
        // The value logged after "Consent Given" is the paused flag.
        Logger2.log(StringBuilderFactory.create("Setting GDPR consent info : Applicable : ")
                .append(consentState.active)
                .append(" Consent Given : ")
                .append(consentState.paused)
                .toString());
    }
}
