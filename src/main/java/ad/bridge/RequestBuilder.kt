/*
 * Assembles one RequestParams snapshot per build() call from live device and SDK state: app id and
 * signature from SdkBootstrap, identity, network reachability, SIM carrier details, session
 * counters, clock readings, privacy signals, the current config, display and device class, and
 * optional mediation info. Nothing is cached between calls, so each call queries system services
 * again and reflects the state at that moment.
 */
package ad.bridge

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.os.SystemClock
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.WindowManager
import carrier.CarrierInfo
import com.chartboost.sdk.impl.a2_2
import com.chartboost.sdk.impl.e0_2
import com.chartboost.sdk.impl.e3_2
import com.chartboost.sdk.impl.i0_2
import com.chartboost.sdk.impl.n1_2
import com.chartboost.sdk.impl.o2_2
import com.chartboost.sdk.impl.x1_2
import compat.PermissionHelper
import display.OrientationHelper
import logging.Logger
import mediation.MediationProvider
import org.json.JSONException
import org.json.JSONObject
import privacy.CoppaSetting
import java.util.concurrent.atomic.AtomicReference

class RequestBuilder(
    val context: Context,
    val identity: n1_2,
    val reachability: Reachability,
    val sdkConfig: AtomicReference<o2_2>,
    sharedPreferences: SharedPreferences,
    val timeSource: TimeSource,
    val carrierBuilder: CarrierBuilder,
    val session: e3_2,
    val privacyApi: x1_2,
    val mediationProvider: MediationProvider?
) : RequestParamsBuilder {
    /**
     * Sections are built in order and passed by position to RequestParams at the end; the
     * telephony, privacy JSON and package lookups catch their own failures.
     */
    override fun build(): RequestParams {
        val state = SdkBootstrap.state
        val appId = state._appId
        val appSignature = state._appSignature
        val identityInfo = identity.g()

        val reach = reachability
        val info = i0_2.a(reach.context)

        // The network subtype is used only when a connected network is reported; no info or no
        // connection gives 0.
        val connectionType: Int
        if (info != null && info.isConnected) {
            connectionType = info.subtype
        } else {
            connectionType = 0
        }

        val wifiHardwareStatus = reach.connectionInfo().wifiHardwareStatus
        val connectedRadio = i0_2.d(reach.context).d
        // i0_2.d is called a second time here, so connectedRadio and connectionDetails come from
        // separate calls.
        val connectionDetails = i0_2.d(reach.context)
        val reachabilityInfo = ReachabilityInfo(connectionType, wifiHardwareStatus, connectedRadio, connectionDetails)

        val carrier: CarrierInfo?
        if (context != null && PermissionHelper.checkSelfPermission(context, "android.permission.READ_PHONE_STATE") == -1) {
            carrier = null
        } else {
            var telephonyManager: TelephonyManager? = null
            if (context != null) {
                try {
                    telephonyManager = context.getSystemService("phone") as TelephonyManager?
                } catch (e: Exception) {
                    Logger.info("CarrierBuilder", "Unable to retrieve TELEPHONY_SERVICE " + e.toString())
                }
            }
            
            // Phone type 0 is PHONE_TYPE_NONE and SIM state 5 is SIM_STATE_READY, so carrier info
            // is built only on a telephony device with a ready SIM.
            if (telephonyManager == null || telephonyManager.phoneType == 0 || telephonyManager.simState != 5) {
                carrier = null
            } else {
                val simOperator = telephonyManager.simOperator
                val substring: String?
                val substring2: String?
                if (!TextUtils.isEmpty(simOperator)) {
                    // The first three digits of the SIM operator code are the mobile country code
                    // and the rest the network code, e.g. 310260 splits into 310 and 260; an empty
                    // code leaves both null.
                    substring = simOperator!!.substring(0, 3)
                    substring2 = simOperator.substring(3)
                } else {
                    substring = null
                    substring2 = null
                }
                carrier = CarrierInfo(simOperator, substring, substring2, telephonyManager.networkOperatorName, telephonyManager.networkCountryIso, telephonyManager.phoneType)
            }
        }

        val currentSession = session
        val sessionId = currentSession.b
        // Milliseconds since the session's c timestamp, measured on the wall clock.
        val elapsed = System.currentTimeMillis() - currentSession.c
        val sessionCounter = currentSession.d
        // Three counts are read from the session, one per a2_2 constant, each looked up by its g
        // field.
        val firstAdTypeCount = currentSession.a(a2_2.a_2.g)
        val secondAdTypeCount = currentSession.a(a2_2.c_2.g)
        val thirdAdTypeCount = currentSession.a(a2_2.b_2.g)
        val sessionInfo = SessionInfo(sessionId, elapsed, sessionCounter, firstAdTypeCount, secondAdTypeCount, thirdAdTypeCount)

        // Wall clock, monotonic nanoseconds and uptime are read together so they describe nearly
        // the same moment.
        val timeInfo = TimeInfo(System.currentTimeMillis(), System.nanoTime(), SystemClock.uptimeMillis())

        val privacy = privacyApi
        // The same b() string drives two flags: with "1" both are 1, with "-1" both are 0, and
        // with any other value ccpaConsent is 0 but limitAdTrackingSignal is 1.
        val ccpaConsent = if (privacy.b() == "1") 1 else 0
        val privacyList = privacy.c()
        val limitAdTrackingSignal = if (privacy.b() != "-1") 1 else 0
        
        // coppaApplies stays null when no coppa setting is stored, otherwise it is 1 or 0 from its
        // consent value.
        val coppaSetting = privacy.a("coppa") as CoppaSetting?
        val coppaApplies = coppaSetting?.let { if (it.consent as Boolean) 1 else 0 }
        
        val entries = privacy.c()
        // The JSON is skipped when either the c field or the c() list is null; an entry that fails
        // to serialize is printed and left out while the rest are kept.
        val privacyJson = if (privacy.c == null || entries == null) null else {
            val jSONObject = JSONObject()
            for (entry in entries) {
                try {
                    jSONObject.put(entry.key(), entry.value())
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
            jSONObject
        }
        val privacyString = privacy.b()
        val privacyInfo = PrivacyInfo(ccpaConsent, privacyList, limitAdTrackingSignal, coppaApplies, privacyJson, privacyString)

        // The config is read once so all three values come from the same snapshot.
        val config = sdkConfig.get()
        val configId = config.a
        val configFlag = config.i
        val configValue = config.l
        val configInfo = ConfigInfo(configId, configFlag, configValue)

        val ctx = context
        // These are the app-usable dimensions, which can leave out system bars.
        val displayMetrics = ctx.getResources().displayMetrics
        val widthPixels = displayMetrics.widthPixels
        val heightPixels = displayMetrics.heightPixels
        
        // The copy is overwritten with the real display size; with no default display it keeps the
        // app-usable values.
        val displayMetrics2 = DisplayMetrics()
        displayMetrics2.setTo(displayMetrics)
        val windowManager = ctx.getSystemService("window") as WindowManager
        val defaultDisplay = windowManager.defaultDisplay
        defaultDisplay?.getRealMetrics(displayMetrics2)

        val widthPixels2 = displayMetrics2.widthPixels
        val heightPixels2 = displayMetrics2.heightPixels
        val density = displayMetrics2.density
        val densityDpi = displayMetrics2.densityDpi.toString()

        val displayMetrics3 = ctx.getResources().displayMetrics
        // Physical size in inches is pixels over dpi, e.g. 1080x2340 at 400 dpi gives 2.7 by 5.85
        // inches and a diagonal near 6.44, so device type 4.
        val heightInches: Float = displayMetrics3.heightPixels.toFloat() / displayMetrics3.ydpi
        val widthInches: Float = displayMetrics3.widthPixels.toFloat() / displayMetrics3.xdpi
        val sqrt = Math.sqrt((heightInches * heightInches + widthInches * widthInches).toDouble())
        
        // Screens with a diagonal of at least 6.5 inches count as tablets (ORTB device type 5), others as phones (4)
        val ortbDeviceType = if (sqrt >= 6.5) 5 else 4
        
        val resources = ctx.resources
        val str = if (resources != null && resources.configuration != null) {
            val configuration = resources.configuration
            // The 15 masks select the UI mode type and screen size bits: type 6 is watch, type 4
            // is television, and size 4 is extra large.
            val uiModeType = configuration.uiMode and 15
            val screenLayoutSize = configuration.screenLayout and 15
            
            val packageManager = ctx.packageManager
            if (packageManager != null) {
                // Checks run in order and the first match wins, so any Chromebook signal beats
                // watch, TV and tablet; a missing package manager or configuration gives phone.
                if (packageManager.hasSystemFeature("org.chromium.arc.device_management")) {
                    "chromebook"
                } else if (Build.BRAND != null && Build.BRAND == "chromium" && Build.MANUFACTURER == "chromium") {
                    "chromebook"
                } else if (Build.DEVICE != null && Build.DEVICE!!.matches(Regex(".+_cheets"))) {
                    "chromebook"
                } else if (packageManager.hasSystemFeature("android.hardware.type.watch") || uiModeType == 6) {
                    "watch"
                } else if (packageManager.hasSystemFeature("android.hardware.type.television") || uiModeType == 4) {
                    "tv"
                } else if ((Build.MANUFACTURER != null && Build.MANUFACTURER.equals("Amazon", ignoreCase = true)) || screenLayoutSize == 4) {
                    "tablet"
                } else {
                    "phone"
                }
            } else {
                "phone"
            }
        } else {
            "phone"
        }

        var packageName: String? = null
        var versionName: String? = null
        try {
            packageName = ctx.getPackageName()
            // Flag 128 is GET_META_DATA; packageName is kept even if this lookup throws, and
            // versionName then stays null.
            val packageInfo = ctx.getPackageManager().getPackageInfo(packageName!!, 128)
            versionName = packageInfo?.versionName?.toString()
        } catch (e: Exception) {
            // The version name is optional and stays unset when the package info is unavailable
        }

        val orientation = OrientationHelper.getOrientation(ctx)
        
        // The last argument is true for any of the four portrait orientations and false for all
        // others.
        val displayInfo = DisplayInfo(widthPixels, heightPixels, widthPixels2, heightPixels2, density, densityDpi, ortbDeviceType, str, packageName, versionName, orientation == e0_2.PORTRAIT || orientation == e0_2.PORTRAIT_REVERSE || orientation == e0_2.PORTRAIT_LEFT || orientation == e0_2.PORTRAIT_RIGHT)
        val provider = mediationProvider
        // Without a mediation provider the mediation section is null.
        val mediationInfo = if (provider == null) null else provider.mediationInfo()
        return RequestParams(appId, appSignature, identityInfo, reachabilityInfo, carrier, sessionInfo, timeInfo, privacyInfo, configInfo, displayInfo, mediationInfo)
    }
}
