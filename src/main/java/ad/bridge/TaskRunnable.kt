/*
 * Runs one of eight deferred actions chosen by the integer mode, so a single Runnable type can be
 * posted for several unrelated jobs. Each secondary constructor stores its five arguments in the
 * generic slots nuva, armor, knife, note and torch, and fixes the mode. run then casts the slots
 * back to the types that mode expects. Modes 0 to 2 forward ad load, show and click events to a
 * loader. Mode 3 fetches a JSON value over HTTP for a waiting thread, and the other modes hand
 * their slots to static helpers.
 */
package ad.bridge

import android.content.Context
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.webkit.WebView
import com.chartboost.sdk.impl.l_2
import com.google.android.gms.ads.mediation.Adapter
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.inmobi.media.`f2_2$b_2$a`
import com.ogury.mobileads.internal.OguryAdTypes
import com.ogury.mobileads.internal.OguryWrapper
import com.yandex.mobile.ads.base.SizeInfo
import com.yandex.mobile.ads.impl.fj1
import com.yandex.mobile.ads.impl.lp0
import com.yandex.mobile.ads.impl.qf_2
import org.json.JSONObject
import p7.AdRequest2
import app.ads2.AdLoader2
import r7.AdClickEvent
import r7.AdClickParams
import r7.AdLoadEvent
import r7.AdLoadParams
import r7.AdShowParams
import kotlin.jvm.internal.Ref
import z8.KeyLog
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.CountDownLatch
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * The primary constructor is private, so mode and the slot types come only from the secondary
 * constructors below; each cast in run therefore matches what that mode's constructor accepted.
 */
class TaskRunnable private constructor(
    @JvmField val nuva: Any?,
    @JvmField val armor: Any?,
    @JvmField val knife: Any?,
    @JvmField val note: Any?,
    @JvmField val torch: Any?,
    @JvmField val mode: Int
) : Runnable {

    override fun run() {
        // The only constructor that sets mode 7 is the lp0 one, and mode 7 falls through to the
        // else branch.
        when (mode) {
            0 -> {
                // onAdLoaded: forwards the event to the callback
                val adRequest2 = nuva as AdRequest2?
                val adLoader2 = armor as AdLoader2?
                val id = knife as String
                val params = note as AdLoadParams?
                val helper = torch as l_2
                // logMessage does nothing, so when the ad or its loader is null the event is
                // silently dropped.
                if (adRequest2 != null) {
                    if (adLoader2 != null) {
                        // A load builds an AdLoadEvent with 0 as its third argument and passes it
                        // to showWithCallback.
                        adLoader2.showWithCallback(AdLoadEvent(id, adRequest2, 0), params)
                    } else {
                        logMessage("Callback missing for " + helper.b(adRequest2) + " on onAdLoaded")
                    }
                } else {
                    logMessage("Ad is missing on onAdLoaded")
                }
            }

            1 -> {
                // onAdShown: forwards the event to the callback
                val adRequest2 = nuva as AdRequest2?
                val adLoader2 = armor as AdLoader2?
                val id = knife as String
                val params = note as AdShowParams?
                val helper = torch as l_2
                if (adRequest2 != null) {
                    if (adLoader2 != null) {
                        // A show reuses AdLoadEvent but with 2 as its third argument, and passes
                        // it to showWithListener rather than showWithCallback.
                        adLoader2.showWithListener(AdLoadEvent(id, adRequest2, 2), params)
                    } else {
                        logMessage("Callback missing for " + helper.b(adRequest2) + " on onAdShown")
                    }
                } else {
                    logMessage("Ad is missing on onAdShown")
                }
            }

            2 -> {
                // onAdClicked: forwards the event to the callback
                val adRequest2 = nuva as AdRequest2?
                val adLoader2 = armor as AdLoader2?
                val id = knife as String
                val params = note as AdClickParams?
                val helper = torch as l_2
                if (adRequest2 != null) {
                    if (adLoader2 != null) {
                        // A click builds an AdClickEvent rather than an AdLoadEvent and passes it
                        // to loadWithCallback.
                        adLoader2.loadWithCallback(AdClickEvent(id, adRequest2, 0), params)
                    } else {
                        logMessage("Callback missing for " + helper.b(adRequest2) + " on onAdClicked")
                    }
                } else {
                    logMessage("Ad is missing on onAdClicked")
                }
            }

            3 -> {
                // reads the key for the given key id from the key URL, then wakes the waiting thread
                val url = nuva as URL
                val container = armor as Ref.ObjectRef<String>
                val field = knife as String
                val lock = note as ReentrantLock
                val signal = torch as Condition
                val conn = FirebasePerfUrlConnection.instrument(url.openConnection()) as HttpURLConnection
                try {
                    // The whole response body is read as text and parsed as one JSON object; if
                    // field is absent, optString returns its default instead of throwing.
                    val body = conn.inputStream.bufferedReader().readText()
                    conn.inputStream.close()
                    container.element = JSONObject(body).optString(field)
                } catch (e: Exception) {
                    Log.d(KeyLog::class.java.name, e.message ?: "Error getting public key")
                } finally {
                    conn.disconnect()
                    // Signalling in finally, while holding the lock as Condition.signal requires,
                    // wakes the thread waiting on this condition after both success and failure.
                    lock.withLock { signal.signal() }
                }
            }

            4 -> {
                val impl = nuva as `f2_2$b_2$a`
                val ad = armor as com.inmobi.media.d2_2
                val delay = knife as Handler
                val client = note as com.inmobi.media.f2_2.b_2
                val view = torch as WebView
                // The five slots are passed on unchanged, in constructor order.
                `f2_2$b_2$a`.a(impl, ad, delay, client, view)
            }

            5 -> {
                val ctx = nuva as Context
                val assetKey = armor as OguryAdTypes
                val uuid = knife as String
                val placementId = note as Adapter
                val adType = torch as Function0<Unit>
                // Here uuid is passed before assetKey, the reverse of how the slots store them.
                OguryWrapper.b(ctx, uuid, assetKey, placementId, adType)
            }

            6 -> {
                val container = nuva as ViewGroup
                val listener = armor as View
                val extras = knife as Context
                val mInfo = note as SizeInfo
                val scrollInfo = torch as ViewTreeObserver.OnPreDrawListener
                fj1.c(container, listener, extras, mInfo, scrollInfo)
            }

            else -> {
                val cbEvent = nuva as lp0
                val timer = armor as CountDownLatch
                val minInterval = knife as List<*>
                val clientExt = note as qf_2
                val retryer = torch as lp0.b_2
                lp0.b(cbEvent, timer, minInterval, clientExt, retryer)
            }
        }
    }

    // The message is built but not written anywhere.
    private fun logMessage(msg: String) {
    }

    /**
     * This constructor's lp0 arguments are stored in order, and mode 7 selects the else branch of
     * run.
     */
    constructor(
        cursor: lp0,
        counter: CountDownLatch,
        campaigns: List<*>,
        installKey: qf_2,
        retryer: lp0.b_2
    ) : this(cursor, counter, campaigns, installKey, retryer, 7)

    constructor(
        url: URL,
        container: Ref.ObjectRef<String>,
        field: String,
        lock: ReentrantLock,
        signal: Condition
    ) : this(url, container, field, lock, signal, 3)

    constructor(
        impl: `f2_2$b_2$a`,
        ad: com.inmobi.media.d2_2,
        delay: Handler,
        client: com.inmobi.media.f2_2.b_2,
        view: WebView
    ) : this(impl, ad, delay, client, view, 4)

    /**
     * assetKey is stored in armor and uuid in knife, which swaps their parameter order; run undoes
     * the swap.
     */
    constructor(
        ctx: Context,
        uuid: String,
        assetKey: OguryAdTypes,
        placementId: Adapter,
        adType: Function0<Unit>
    ) : this(ctx, assetKey, uuid, placementId, adType, 5)

    constructor(
        container: ViewGroup,
        listener: View,
        extras: Context,
        mInfo: SizeInfo,
        scrollInfo: ViewTreeObserver.OnPreDrawListener
    ) : this(container, listener, extras, mInfo, scrollInfo, 6)

    /**
     * These three overloads differ only in the type of data, so a call passing a bare null for
     * data would be ambiguous and must name the type.
     */
    constructor(
        adRequest2: AdRequest2?,
        adLoader2: AdLoader2?,
        id: String,
        data: AdLoadParams?,
        helper: l_2
    ) : this(adRequest2, adLoader2, id, data, helper, 0)

    constructor(
        adRequest2: AdRequest2?,
        adLoader2: AdLoader2?,
        id: String,
        data: AdShowParams?,
        helper: l_2
    ) : this(adRequest2, adLoader2, id, data, helper, 1)

    constructor(
        adRequest2: AdRequest2?,
        adLoader2: AdLoader2?,
        id: String,
        data: AdClickParams?,
        helper: l_2
    ) : this(adRequest2, adLoader2, id, data, helper, 2)
}
