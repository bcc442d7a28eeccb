/*
 * Opens URLs coming from an ad view by matching their scheme and launching an activity. The same
 * class also serves as a chained builder for AdRequestComponent, as a ValueProvider for an h_2
 * object, and as a holder of target-matching helpers. All roles share six untyped fields: the
 * constructor or setter that filled them decides their runtime types, and each method casts them
 * to the types it needs. A method therefore works only on an instance set up for its role, and a
 * wrong cast throws ClassCastException. URL handling enters through handleUrl, and every
 * successful launch is followed by onExternalActivityStarted on the AdViewController.
 */
package app.garrirex

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

import com.google.android.gms.internal.ads.p1_2
import com.google.android.gms.internal.ads.zzcp
import com.google.android.gms.internal.ads.zzcsm
import com.google.android.gms.internal.ads.zzct
import com.google.android.gms.internal.ads.zzctx
import com.google.android.gms.internal.ads.zzcum
import com.google.android.gms.internal.ads.zzcuq
import com.google.android.gms.internal.ads.zzcw
import com.google.android.gms.internal.ads.zzdat
import com.google.android.gms.internal.ads.zzden
import com.google.android.gms.internal.ads.zzdeo
import com.google.android.gms.internal.ads.zzdqn
import com.google.android.gms.internal.ads.zzefy
import com.google.android.gms.internal.ads.zzehv
import com.google.android.gms.internal.ads.zzewl
import com.google.android.gms.internal.ads.zzexi
import com.google.android.gms.internal.ads.zzfbm
import com.google.android.gms.internal.ads.zzfj
import com.google.android.gms.internal.ads.zzfpc
import com.google.android.gms.internal.ads.zzfsc
import com.google.android.gms.internal.ads.zzfse
import com.google.android.gms.internal.ads.zzfsf
import com.google.android.gms.internal.ads.zzgwm
import com.google.android.gms.internal.ads.zzto

import java.io.File
import java.util.Objects
import java.util.concurrent.ConcurrentHashMap

import adsupport.AdComponent
import adsupport.AdRequestComponent
import adsupport.EmptyMaps
import app.binding.ViewBindings
import browser.BrowserLauncher
import app.camera.ValueHolder
import holder.ValueHolderAdapter
import app.util6.ArrayUtils

import packs.ActivityRetainedComponent
import packs.AssetExtractor
import packs.ContextProvider
import packs.PackBroadcaster

import inject.ErrorReporters
import inject.ValueProvider

class AdClickHandler : zzden, ValueProvider {
    /**
     * Holds an AdComponent, AdViewController, zzct, ValueHolderAdapter or ValueProvider, depending
     * on the constructor; the URL methods cast it to AdViewController.
     */
    @JvmField
    var adView: Any? = null
    @JvmField
    var shoppingPackage: Any? = null
    /**
     * In the collectTargets role this holds the zzfsf map that collectTargets rebuilds and
     * addTargetIfPresent reads.
     */
    @JvmField
    var webShoppingPackage: Any? = null
    @JvmField
    var amazonAppPackage: Any? = null
    @JvmField
    var marketScheme: Any? = null
    @JvmField
    var amazonScheme: Any? = null

    constructor()

    constructor(adView: AdComponent) {
        this.adView = adView
    }

    /**
     * URL-handling form: handleUrl compares schemes against the last four strings, and
     * openAmazonProduct checks whether shoppingPackage has a launch intent.
     */
    constructor(adView: AdViewController) {
        this.adView = adView
        this.shoppingPackage = "com.amazon.mShop.android.shopping"
        this.webShoppingPackage = "com.amazon.mobile.shopping.web"
        this.amazonAppPackage = "com.amazon.mobile.shopping"
        this.marketScheme = "market"
        this.amazonScheme = "amzn"
    }

    constructor(adView: zzct) {
        this.adView = adView
        val emptyIterator = zzfsc.d
        this.shoppingPackage = p1_2.g
        this.webShoppingPackage = EmptyMaps.EMPTY_MAP
    }

    /**
     * Here marketScheme and amazonScheme start as empty ConcurrentHashMaps rather than strings,
     * and the holder is wrapped in a ValueHolderAdapter.
     */
    constructor(
        shoppingPackage: String,
        webShoppingPackage: String,
        amazonAppPackage: String,
        holder: ValueHolder
    ) {
        marketScheme = ConcurrentHashMap<Any, Any>()
        amazonScheme = ConcurrentHashMap<Any, Any>()
        this.shoppingPackage = shoppingPackage
        this.webShoppingPackage = webShoppingPackage
        this.amazonAppPackage = amazonAppPackage
        adView = ValueHolderAdapter(holder)
    }

    /**
     * Provider form used by get(): amazonAppPackage must also be a ContextProvider, and
     * amazonScheme is passed to ErrorReporters.of.
     */
    constructor(
        adView: ValueProvider,
        shoppingPackage: ValueProvider,
        webShoppingPackage: ValueProvider,
        amazonAppPackage: ValueProvider,
        marketScheme: ValueProvider,
        amazonScheme: ValueProvider
    ) {
        this.adView = adView
        this.shoppingPackage = shoppingPackage
        this.webShoppingPackage = webShoppingPackage
        this.amazonAppPackage = amazonAppPackage
        this.marketScheme = marketScheme
        this.amazonScheme = amazonScheme
    }

    companion object {
        @JvmStatic
        fun findMatchingTarget(
            player: zzcp,
            targets: zzfsc<zzto>,
            fallback: zzto?,
            period: zzct
        ): zzto? {
            val timeline = player.b0()
            val periodIndex = player.zze()
            // adGroupIndex stays null when timeline.o() is true; otherwise it is
            // timeline.f(periodIndex) and is compared with each target's a field.
            val adGroupIndex: Any? = if (timeline.o()) {
                null
            } else {
                timeline.f(periodIndex)
            }
            if (!player.f0() && !timeline.o()) {
                val resolvedPeriod = timeline.d(periodIndex, period, false)
                player.zzk()
                zzfj.a
                Objects.requireNonNull(resolvedPeriod)
            }
            // Returns the first target that matches, so list order decides between several
            // matches.
            for (i in 0 until targets.size) {
                val candidate = targets[i]
                if (matchesTarget(
                        candidate,
                        adGroupIndex,
                        player.f0(),
                        player.zzb(),
                        player.zzc(),
                        -1
                    )
                ) {
                    return candidate
                }
            }
            // The fallback is tried only when targets is empty; a non-empty list with no match
            // returns null, even if the fallback would have matched.
            return if (targets.isEmpty() && fallback != null) {
                if (matchesTarget(
                        fallback,
                        adGroupIndex,
                        player.f0(),
                        player.zzb(),
                        player.zzc(),
                        -1
                    )
                ) fallback else null
            } else null
        }

        @JvmStatic
        fun matchesTarget(
            periodId: zzto,
            periodUid: Any?,
            isAd: Boolean,
            adGroupIndex: Int,
            adIndexInGroup: Int,
            adIndexAfter: Int
        ): Boolean {
            // A target matches only when a equals periodUid. Ad positions then compare b and c,
            // and non-ad positions need b == -1 and e == adIndexAfter. Example: isAd false with
            // adIndexAfter -1 matches a target whose b and e are both -1.
            return if (periodId.a != periodUid) {
                false
            } else if (isAd) {
                periodId.b == adGroupIndex && periodId.c == adIndexInGroup
            } else {
                periodId.b == -1 && periodId.e == adIndexAfter
            }
        }
    }

    fun openHttpsUrl(url: String): Boolean {
        val separator = url.indexOf("//")
        if (separator < 0) {
            return false
        }
        val start = separator + 2
        // A URL that ends right after "//" returns false instead of launching with an empty host.
        if (start >= url.length) {
            return false
        }
        val relative = url.substring(start)
        val view = Intent("android.intent.action.VIEW", Uri.parse("https://$relative"))
        (adView as AdViewController).adViewContext.startActivity(view)
        (adView as AdViewController).onExternalActivityStarted()
        return true
    }

    fun openAmazonProduct(url: String, uri: Uri): Boolean {
        val view = Intent("android.intent.action.VIEW")
        view.data = uri

        val pm = (adView as AdViewController).adViewContext.packageManager
        val launchTarget = shoppingPackage as String
        // Without the shopping app installed, fall back to the product page on the web.
        if (pm.getLaunchIntentForPackage(launchTarget) == null) {
            // 9 is the length of "products/", so ".../products/B01" yields "B01". A match at index
            // 0 is ignored, and without a match the original uri is kept.
            val productsIndex = url.indexOf("products/")
            if (productsIndex > 0) {
                val productId = url.substring(productsIndex + 9)
                view.data = Uri.parse("https://www.amazon.com/dp/$productId")
            }
        }

        (adView as AdViewController).adViewContext.startActivity(view)
        (adView as AdViewController).onExternalActivityStarted()
        // Returns true on every path; a failed launch throws instead, and handleUrl catches that.
        return true
    }

    fun openInFallbackBrowser(uri: Uri): Boolean {
        try {
            val browserIntent = Intent("android.intent.action.VIEW")
            browserIntent.data = uri
            (adView as AdViewController).adViewContext.startActivity(browserIntent)
            (adView as AdViewController).onExternalActivityStarted()
            return true
        } catch (e: ActivityNotFoundException) {
            try {
                val activity = (adView as AdViewController).adViewContext
                BrowserLauncher.open(activity, uri)
                (adView as AdViewController).onExternalActivityStarted()
                return true
            } catch (e2: RuntimeException) {
                ViewBindings.logError(this, "App stores and browsers not found")
                return false
            }
        }
    }

    fun handleUrl(url: String): Boolean {
        try {
            val uri = Uri.parse(url)
            // A URL without a scheme, or any exception raised while parsing, casting or launching,
            // yields false.
            if (uri.scheme != null) {
                val scheme = uri.scheme
                var handled = true
                // Routes by scheme; anything unrecognised opens with a generic VIEW intent.
                if (scheme == (webShoppingPackage as String?)) {
                    // handled takes the helper's result only here and in the openInFallbackBrowser
                    // branch; the openAmazonProduct branch and the generic branch leave it true.
                    handled = openHttpsUrl(url)
                } else if (scheme == (amazonAppPackage as String?)) {
                    openAmazonProduct(url, uri)
                } else if (scheme == (marketScheme as String?) || scheme == (amazonScheme as String?)) {
                    handled = openInFallbackBrowser(uri)
                } else {
                    val intent = Intent("android.intent.action.VIEW")
                    intent.data = uri
                    (adView as AdViewController).adViewContext.startActivity(intent)
                    (adView as AdViewController).onExternalActivityStarted()
                }
                return handled
            }
        } catch (e: Exception) {
        }
        return false
    }

    @Suppress("UNCHECKED_CAST")
    fun collectTargets(timeline: zzcw) {
        val builder = zzfse<zzto, zzcw>()
        // With an empty list, marketScheme, amazonScheme and amazonAppPackage are tried in that
        // order. Each later one is skipped when zzfpc.a returns true against an earlier one.
        if ((shoppingPackage as zzfsc<zzto>).isEmpty()) {
            addTargetIfPresent(builder, marketScheme as zzto?, timeline)
            if (!zzfpc.a(amazonScheme as zzto?, marketScheme as zzto?)) {
                addTargetIfPresent(builder, amazonScheme as zzto?, timeline)
            }
            if (!zzfpc.a(amazonAppPackage as zzto?, marketScheme as zzto?) &&
                !zzfpc.a(amazonAppPackage as zzto?, amazonScheme as zzto?)
            ) {
                addTargetIfPresent(builder, amazonAppPackage as zzto?, timeline)
            }
        } else {
            val targets = shoppingPackage as zzfsc<zzto>
            for (i in 0 until targets.size) {
                addTargetIfPresent(builder, targets[i], timeline)
            }
            // amazonAppPackage is added after the list unless the list already contains it.
            if (!(shoppingPackage as zzfsc<zzto>).contains(amazonAppPackage as zzto?)) {
                addTargetIfPresent(builder, amazonAppPackage as zzto?, timeline)
            }
        }
        // Assigned last so that every lookup during the build saw the old map.
        webShoppingPackage = builder.b()
    }

    @Suppress("UNCHECKED_CAST")
    fun addTargetIfPresent(builder: zzfse<zzto, zzcw>, periodId: zzto?, timeline: zzcw) {
        // Null targets are skipped. A target whose a gives something other than -1 from timeline.a
        // maps to the new timeline; otherwise it keeps its entry from the old map, or is dropped
        // if the old map has none.
        if (periodId == null) return
        if (timeline.a(periodId.a) != -1) {
            builder.a(periodId, timeline)
        } else {
            val lookup = (webShoppingPackage as zzfsf<zzto, zzcw>)[periodId]
            if (lookup != null) {
                builder.a(periodId, lookup)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun isOptedOut(i: Int): Boolean {
        val optOutMap = ArrayUtils.optOutMap()
        val optOutValues = (optOutMap as HashMap<Int, List<String>>)[i]
        // True only when the list for i is exactly ["001"]; a key missing from the map throws
        // NullPointerException at !!.
        return optOutValues!!.size == 1 && "001" == optOutValues[0]
    }

    /**
     * p, o, n, k and h each store their argument in one field and return this, so calls can be
     * chained before zzh.
     */
    override fun p(pkg: zzexi): zzcum {
        this.shoppingPackage = pkg
        return this
    }

    override fun o(pkg: zzewl): zzcum {
        this.webShoppingPackage = pkg
        return this
    }

    override fun n(scheme: zzcuq): zzden {
        this.marketScheme = scheme
        return this
    }

    override fun k(appPackage: zzdat): zzden {
        this.amazonAppPackage = appPackage
        return this
    }

    override fun h(scheme: zzehv): zzden {
        this.amazonScheme = scheme
        return this
    }

    /**
     * amazonAppPackage, marketScheme and amazonScheme are cast as non-null below, so k, n and h
     * must have been called first. shoppingPackage and webShoppingPackage may still be null, and
     * adView must be an AdComponent.
     */
    override fun zzh(): zzdeo {
        zzgwm.a(amazonAppPackage as zzdat?, zzdat::class.java)
        zzgwm.a(marketScheme as zzcuq?, zzcuq::class.java)
        zzgwm.a(amazonScheme as zzehv?, zzehv::class.java)
        return AdRequestComponent(
            adView as AdComponent,
            zzcsm(),
            zzfbm(),
            zzctx(),
            zzdqn(),
            amazonAppPackage as zzdat,
            marketScheme as zzcuq,
            zzefy(),
            amazonScheme as zzehv,
            null,
            shoppingPackage as zzexi?,
            webShoppingPackage as zzewl?,
            null
        )
    }

    /**
     * Every call reads each provider again and returns a new h_2.
     */
    override fun get(): Any {
        val packName = (adView as ValueProvider).get() as String?
        val applicationContext = (shoppingPackage as ValueProvider).get()
        val assetExtractor = (webShoppingPackage as ValueProvider).get()
        val context = (amazonAppPackage as ContextProvider).get()
        val broadcaster = (marketScheme as ValueProvider).get()
        val logger = ErrorReporters.of(amazonScheme as ValueProvider)
        val localTestingConfig = com.google.android.play.core.assetpacks.h_2.g
        // With a pack name the directory is a subfolder of the external files directory; without
        // one, that directory itself is used.
        val directory = if (packName != null) {
            File(context.getExternalFilesDir(null), packName)
        } else {
            context.getExternalFilesDir(null)
        }
        return com.google.android.play.core.assetpacks.h_2(
            directory,
            applicationContext as ActivityRetainedComponent,
            assetExtractor as AssetExtractor,
            context,
            broadcaster as PackBroadcaster,
            logger
        )
    }
}
