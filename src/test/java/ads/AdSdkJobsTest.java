package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import adserver.AdServer;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Looper;
import app.config.AppConfig;
import app.util7.AdUtils;
import app.util7.OfferDatabase;
import backend.StandInServer;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener;
import com.google.android.gms.ads.mediation.InitializationCompleteCallback;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationConfiguration;
import com.google.android.gms.ads.mediation.MediationInterstitialAd;
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration;
import com.google.android.gms.internal.consent_sdk.zzd;
import com.tellalin.wrapper.thirdparty.AdMob.TellalinCustomEventBanner;
import com.tellalin.wrapper.thirdparty.AdMob.TellalinCustomEventInterstitial;
import com.tellalin.wrapper.thirdparty.AdMob.TellalinCustomNative;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.mediation.NativeMediationAdRequest;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;
import com.google.android.gms.ads.mediation.customevent.CustomEventNativeListener;
import ads.manager.AdManager;
import ad.network.CampaignAdNetwork;
import app.mediation.AdCacheManager;
import com.tellalin.sdk.AdConfig;
import ads.interstitial.HtmlWrapperLoader;
import ads.omid.OmSessionManager;
import com.iab.omid.library.pokkt.adsession.AdSession;
import ad.cards.HtmlCard;
import ad.cards.VpaidVideoAd;
import ad.view.FeedbackLayout;
import ad.view.InterstitialAdView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.VideoView;
import app.tellalin.adfragment.AdCardFragment;
import app.tellalin.adfragment.CardFragment;
import app.tellalin.adfragment.VideoAdFragment;
import app.tellalin.adfragment.VpaidWebFragment;
import java.io.File;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowVideoView;
import com.tellalin.sdk.TellalinAdActivity;
import start.AppRun;
import tracking.Ids;
import tracking.SessionData;
import tracking.SessionTracker;

/**
 * The app's own ad SDK, reached as AdMob mediation reaches it: the host creates the interstitial
 * adapter (or the banner or native one) and calls it with the server parameters of its ad unit,
 * from the running app's screen. The SDK's ad server is the stand-in in stubs/adserver. The tests
 * go from loading and caching the ads (with the housekeeping of the cached offers: the network list
 * sets neither their lifetime nor their limit, so the SDK's defaults apply, a lifetime
 * (video_cache_ttl) of 3 days and a limit (max_cached_videos) of 3 videos) through showing each
 * kind of ad (video, image and HTML cards, HTML, VPAID, banner, native, with Open Measurement) to
 * consent, the SDK's reports and its errors.
 */
@RunWith(RobolectricTestRunner.class)
public class AdSdkJobsTest {
    private static final long DAY = 24 * 60 * 60 * 1000L;
    private StandInServer backend;
    private AdServer adServer;
    private AppRun run;
    private final TellalinCustomEventInterstitial adapter = new TellalinCustomEventInterstitial();
    private final List<String> events = new java.util.ArrayList<>();

    @Before
    public void startApp() throws Exception {
        adServer = new AdServer(0).start();
        System.setProperty("tellalin.server", adServer.url());
        // the SDK's state lives as long as the process; each test is a fresh process
        AdManager.instance = null;
        AppConfig.instance = null;
        Ids.sessionId = null;
        SessionTracker.sessionData = new SessionData();
        SessionTracker.appInstallTask = null;
        // the consent component keeps the consent store it was built with
        zzd.a = null;
        backend = AppRun.server();
        run = AppRun.launch(backend);
    }

    @After
    public void stopServers() {
        adServer.stop();
        backend.stop();
    }

    @Test
    public void initialisingTheAdapterFetchesTheAdNetworkList() throws Exception {
        assertEquals("succeeded", initialise());
        assertEquals(3, AdManager.getInstance().adNetworks.size());
        assertTrue(adServer.requests().get(0).startsWith("/api/AdNetworksV3?token="));
        assertTrue(adServer.requests().get(0).contains("&appId=app-1&"));
    }

    @Test
    public void loadingAnInterstitialCachesItsVideo() throws Exception {
        initialise();
        assertEquals("loaded", load("interstitial_video"));
        assertTrue(requested("/api/ad?screen=interstitial_video&appId=app-1"));
        assertTrue(requested("/media/clip.mp4"));
    }

    @Test
    public void aWrapperAdIsFollowedToTheAdItWraps() throws Exception {
        initialise();
        assertEquals("loaded", load("interstitial_wrapped"));
        assertTrue(requested("/vast/inline.xml"));
        assertTrue(requested("/media/clip.mp4"));
    }

    @Test
    public void aScreenTheFirstNetworkCannotFillIsFilledByTheNextNetworkInTheList() throws Exception {
        initialise();
        assertEquals("loaded", load("interstitial_waterfall"));
        // the first network has no ad for the screen; the native-only network is passed over; the
        // backfill network, last in the list, fills it
        List<String> adRequests = adServer.requests().stream().filter(r -> r.startsWith("/api/ad?")).toList();
        assertEquals(2, adRequests.size());
        assertTrue(adRequests.get(0).startsWith("/api/ad?screen=interstitial_waterfall&appId=app-1&"));
        assertTrue(adRequests.get(1).startsWith("/api/ad?screen=backfill_interstitial_waterfall&appId=app-1&"));
        assertTrue(requested("/media/clip.mp4"));
        // the slot holds the backfill network and its ad
        AdConfig slot = new AdConfig("interstitial_waterfall");
        AdCacheManager.CacheEntry entry = AdManager.getInstance().slotManager.entries.get(slot);
        assertEquals("StandInBackfill", entry.network.getNetworkInfo().name);
        assertEquals("offer-1601", ((CampaignAdNetwork) entry.network).getActiveCampaign(slot).getCaption());
        // the first network's failure is reported as a defaulted network event
        waitFor(() -> adServer.bodies().stream().anyMatch(b -> b.startsWith("/track/network_event ")
                && b.contains("\"network_id\":\"standin-campaigns\"") && b.contains("MEDIATION_NETWORK_DEFAULTED")));
    }

    @Test
    public void anOfferCachedLongerThanItsLifetimeIsDroppedAtTheNextStartAndFetchedAgain() throws Exception {
        initialise();
        assertEquals("loaded", load("interstitial_video"));
        waitFor(() -> cachedOffers().contains("offer-1001"));
        assertEquals(1, cachedVideos().size());
        // the app is started again 2 days later: the SDK keeps the offer
        ageOffer("offer-1001", 2 * DAY);
        restart();
        assertTrue(cachedOffers().contains("offer-1001"));
        // and again a little over 3 days after the offer was cached: the SDK drops it while it starts up
        ageOffer("offer-1001", DAY + 60000);
        restart();
        assertFalse(cachedOffers().contains("offer-1001"));
        assertEquals(0, cachedVideos().size());
        // the screen's ad is fetched again, with its video
        assertEquals("loaded", load("interstitial_video"));
        assertEquals(2, count("/api/ad?screen=interstitial_video&"));
        assertEquals(2, count("/media/clip.mp4"));
        waitFor(() -> cachedOffers().contains("offer-1001"));
        assertEquals(1, cachedVideos().size());
    }

    @Test
    public void theCachedVideosAreKeptToTheirLimitByDroppingTheOldest() throws Exception {
        initialise();
        String[][] ads = {{"interstitial_video", "offer-1001"}, {"cache_2", "offer-1302"}, {"cache_3", "offer-1303"},
                {"cache_4", "offer-1304"}};
        for (String[] ad : ads) {
            assertEquals("loaded", load(ad[0]));
            // the download is recorded, after the cache is trimmed, once the load has completed
            waitFor(() -> cachedOffers().contains(ad[1]));
        }
        assertEquals(List.of("offer-1302", "offer-1303", "offer-1304"), cachedOffers());
        assertEquals(3, cachedVideos().size());
    }

    @Test
    public void anOfferTheAdServerNamesAsNoLongerValidIsDroppedFromTheCache() throws Exception {
        initialise();
        assertEquals("loaded", load("interstitial_video"));
        waitFor(() -> cachedOffers().contains("offer-1001"));
        String video = cachedVideos().get(0);
        // the reply for another screen names offer-1001 among the cached offers that are no longer valid
        assertEquals("loaded", load("cache_expire"));
        waitFor(() -> cachedOffers().equals(List.of("offer-1305")));
        assertFalse(cachedVideos().contains(video));
        assertEquals(1, cachedVideos().size());
    }

    @Test
    public void aLoadedInterstitialPlaysItsVideoAndReportsItsTracking() throws Exception {
        initialise();
        assertEquals("loaded", load("interstitial_video"));
        showAndPlayTheVideo();
        waitFor(() -> events.contains("closed") && requested("/track/event?offer=offer-1001&e=complete"));
        assertTrue(requested("/track/impression?offer=offer-1001"));
        assertTrue(requested("/track/event?offer=offer-1001&e=start"));
    }

    @Test
    public void afterItsVideoAnAdShowsItsImageEndCardUntilItsCloseButtonIsTapped() throws Exception {
        initialise();
        assertEquals("loaded", load("interstitial_endcard"));
        showAndPlayTheVideo();
        // the completed video goes on to the campaign's image end card, which reports its view
        waitFor(() -> requested("/track/card?offer=offer-1002&e=view"));
        assertTrue(requested("/track/event?offer=offer-1002&e=complete"));
        assertFalse(events.contains("closed"));
        CardFragment card = (CardFragment) run.current.getFragmentManager().getFragments().get(0);
        ImageView image = card.cardController.cardView.getTellalinImgViewAd();
        assertEquals(View.VISIBLE, image.getVisibility());
        Bitmap shown = ((BitmapDrawable) image.getDrawable()).getBitmap();
        assertEquals(32, shown.getWidth());
        assertEquals(18, shown.getHeight());
        // its close button ends the ad
        card.cardController.cardView.getTellalinImgBtnClose().performClick();
        waitFor(() -> events.contains("closed") && requested("/track/card?offer=offer-1002&e=close"));
        assertTrue(run.current.isFinishing());
    }

    @Test
    public void anImageStartCardIsShownBeforeTheVideoUntilItsCloseButtonIsTapped() throws Exception {
        initialise();
        assertEquals("loaded", load("interstitial_startcard"));
        // the start card's image is cached with the ad
        assertTrue(requested("/media/startcard.png"));
        adapter.showAd(run.current);
        run.follow();
        assertEquals(TellalinAdActivity.class, run.current.getClass());
        CardFragment card = (CardFragment) run.current.getFragmentManager().getFragments().get(0);
        assertTrue(card.isStartCard);
        ImageView image = card.cardController.cardView.getTellalinImgViewAd();
        assertEquals(View.VISIBLE, image.getVisibility());
        Bitmap shown = ((BitmapDrawable) image.getDrawable()).getBitmap();
        assertEquals(24, shown.getWidth());
        assertEquals(40, shown.getHeight());
        waitFor(() -> requested("/track/card?offer=offer-1005&e=view"));
        assertFalse(requested("/track/impression?offer=offer-1005"));
        // its close button moves on to the video, which plays through and ends the ad
        card.cardController.cardView.getTellalinImgBtnClose().performClick();
        waitFor(() -> requested("/track/card?offer=offer-1005&e=close")
                && run.current.getFragmentManager().getFragments().get(0) instanceof VideoAdFragment);
        assertFalse(events.contains("closed"));
        playTheVideo();
        waitFor(() -> events.contains("closed") && requested("/track/event?offer=offer-1005&e=complete"));
        assertTrue(requested("/track/impression?offer=offer-1005"));
        assertTrue(requested("/track/event?offer=offer-1005&e=start"));
    }

    @Test
    public void afterItsVideoAnAdShowsItsHtmlEndCardWhosePageClosesItOnce() throws Exception {
        initialise();
        assertEquals("loaded", load("interstitial_htmlcard"));
        showAndPlayTheVideo();
        // the completed video goes on to the end card, whose page is fetched and shown
        waitFor(() -> requested("/media/endcard.html")
                && run.current.getFragmentManager().getFragments().get(0) instanceof AdCardFragment);
        AdCardFragment card = (AdCardFragment) run.current.getFragmentManager().getFragments().get(0);
        waitFor(() -> ((InterstitialAdView) card.cardView).pendingFrame != null);
        WebView page = ((InterstitialAdView) card.cardView).pendingFrame;
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("<div id='standin-endcard'>"));
        // the device's web view: the page finishes loading, and the card reports its view
        shadowOf(page).getWebViewClient().onPageFinished(page, "about:blank");
        waitFor(() -> requested("/track/card?offer=offer-1403&e=view"));
        assertFalse(events.contains("closed"));
        // the page closes the card through the SDK's JS interface, which ends the ad; the web view
        // calls it on a thread of its own
        Thread bridge = new Thread(((HtmlCard.JsBridge) shadowOf(page).getJavascriptInterface("Android"))::closeVideoActivity);
        bridge.start();
        bridge.join();
        waitFor(() -> events.contains("closed") && requested("/track/card?offer=offer-1403&e=close"));
        assertTrue(run.current.isFinishing());
        // time for a second report to arrive: there is none, and the host hears of the close once
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Thread.sleep(1000);
        assertEquals(1, count("/track/card?offer=offer-1403&e=close"));
        assertEquals(1, events.stream().filter("closed"::equals).count());
    }

    @Test
    public void anHtmlInterstitialShowsItsMarkupAndClosesFromItsSkipButton() throws Exception {
        initialise();
        assertEquals("loaded", load("interstitial_html"));
        assertTrue(adServer.requests().stream().noneMatch(r -> r.startsWith("/media/")));
        adapter.showAd(run.current);
        run.follow();
        assertEquals(TellalinAdActivity.class, run.current.getClass());
        AdCardFragment ad = (AdCardFragment) run.current.getFragmentManager().getFragments().get(0);
        InterstitialAdView view = (InterstitialAdView) ad.cardView;
        WebView page = view.pendingFrame;
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("<div id='standin-ad'>"));
        assertFalse(events.contains("opened"));
        // the device's web view: the page finishes loading
        shadowOf(page).getWebViewClient().onPageFinished(page, "about:blank");
        waitFor(() -> events.contains("impression") && requested("/track/event?offer=offer-2001&e=creativeView"));
        assertTrue(events.contains("opened"));
        // the skip button closes the ad
        view.findViewById(1011).performClick();
        waitFor(() -> events.contains("closed") && requested("/track/event?offer=offer-2001&e=close"));
        assertTrue(run.current.isFinishing());
    }

    @Test
    public void aTapOnAnHtmlInterstitialsLinkOpensItOutsideTheAdAndReportsTheClick() throws Exception {
        initialise();
        assertEquals("loaded", load("interstitial_html"));
        adapter.showAd(run.current);
        run.follow();
        AdCardFragment ad = (AdCardFragment) run.current.getFragmentManager().getFragments().get(0);
        WebView page = ((InterstitialAdView) ad.cardView).pendingFrame;
        WebViewClient client = shadowOf(page).getWebViewClient();
        client.onPageFinished(page, "about:blank");
        waitFor(() -> events.contains("impression"));
        // the page's link: the SDK keeps the page and opens the link in a viewer
        String landing = adServer.url() + "/landing?offer=offer-2001";
        assertTrue(client.shouldOverrideUrlLoading(page, landing));
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(landing, opened.getDataString());
        waitFor(() -> events.contains("clicked") && requested("/track/click?offer=offer-2001"));
        assertFalse(events.contains("closed"));
    }

    @Test
    public void aVpaidAdRunsInItsWrapperPageDrivenByThePagesBridgeEvents() throws Exception {
        // the wrapper page is kept as long as the process; an earlier test may have fetched it
        HtmlWrapperLoader.vpaidHtml = "";
        initialise();
        // the network list names the VPAID wrapper page, which the SDK fetches before any ad
        waitFor(() -> requested("/media/vpaid_wrapper.html") && !HtmlWrapperLoader.vpaidHtml.isEmpty());
        assertEquals("loaded", load("interstitial_vpaid"));
        // the creative runs in the page: nothing is downloaded for it while caching
        assertTrue(adServer.requests().stream().noneMatch(r -> r.startsWith("/media/vpaid_creative.js")));
        adapter.showAd(run.current);
        run.follow();
        assertEquals(TellalinAdActivity.class, run.current.getClass());
        VpaidWebFragment ad = (VpaidWebFragment) run.current.getFragmentManager().getFragments().get(0);
        WebView page = ad.controller.adView.getWebViewVPAID();
        // the wrapper page, given the ad's VAST document inline
        String html = shadowOf(page).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("var isTagUrl = false;"));
        assertTrue(html.contains("apiFramework=\"VPAID\" width=\"640\" height=\"360\">" + adServer.url() + "/media/vpaid_creative.js<"));
        assertTrue(events.contains("opened"));
        // the page reports its events as bridge URLs: the creative has loaded, the SDK lets it play
        WebViewClient client = shadowOf(page).getWebViewClient();
        assertTrue(client.shouldOverrideUrlLoading(page, "pokktbridge://vjsPlayerReady?params=%7B%7D"));
        assertEquals("playAd()", shadowOf(page).getLastEvaluatedJavascript());
        assertTrue(client.shouldOverrideUrlLoading(page, "pokktbridge://adStarted?params=%7B%7D"));
        // a tap in the creative opens its click-through: the host hears of the click, the page of the interaction
        assertTrue(client.shouldOverrideUrlLoading(page, adServer.url() + "/landing?offer=offer-1004"));
        waitFor(() -> events.contains("clicked"));
        assertEquals("adInteraction()", shadowOf(page).getLastEvaluatedJavascript());
        // the creative has played through: the page closes the ad through the SDK's JS interface
        ((VpaidVideoAd.VpaidJsBridge) shadowOf(page).getJavascriptInterface("Android")).closeInterstitial();
        waitFor(() -> events.contains("closed") && requested("/track/event?offer=offer-1004&e=close"));
        assertTrue(run.current.isFinishing());
    }

    @Test
    public void aVpaidAdBehindAWrapperGivesItsPageTheInlineDocumentBuiltFromTheWholeChain() throws Exception {
        // the wrapper page is kept as long as the process; an earlier test may have fetched it
        HtmlWrapperLoader.vpaidHtml = "";
        initialise();
        waitFor(() -> !HtmlWrapperLoader.vpaidHtml.isEmpty());
        assertEquals("loaded", load("interstitial_vpaid_wrapped"));
        assertTrue(requested("/vast/inline_vpaid.xml"));
        adapter.showAd(run.current);
        run.follow();
        VpaidWebFragment ad = (VpaidWebFragment) run.current.getFragmentManager().getFragments().get(0);
        String html = shadowOf(ad.controller.adView.getWebViewVPAID()).getLastLoadDataWithBaseURL().data;
        // the page is given a document, not the tag's URL: one inline ad with the wrapper's
        // trackers and the wrapped ad's VPAID creative
        assertTrue(html.contains("var isTagUrl = false;"));
        String vast = html.substring(html.indexOf("<VAST"), html.indexOf("</VAST>"));
        assertFalse(vast.contains("<Wrapper>"));
        String server = adServer.url();
        assertTrue(vast.contains("<Impression><![CDATA[" + server + "/track/impression?offer=offer-1402]]></Impression>"));
        assertTrue(vast.contains("<Tracking event=\"start\"><![CDATA[" + server + "/track/event?offer=offer-1402&e=start]]></Tracking>"));
        assertTrue(vast.contains("apiFramework=\"VPAID\""));
        assertTrue(vast.contains("<![CDATA[" + server + "/media/vpaid_creative.js]]></MediaFile>"));
    }

    @Test
    public void aBannerShowsItsAdAndIsRefreshedAfterItsRefreshRate() throws Exception {
        initialise();
        final String[] loaded = {null};
        TellalinCustomEventBanner banner = new TellalinCustomEventBanner();
        banner.requestBannerAd(run.current, new CustomEventBannerListener() {
            @Override
            public void onAdLoaded(View view) { loaded[0] = "loaded"; }

            @Override
            public void onAdClicked() { events.add("clicked"); }

            @Override
            public void onAdFailedToLoad(AdError error) { loaded[0] = "failed " + error.getCode(); }
        }, parameter("banner_top"), new AdSize(320, 50), null, null);
        waitFor(() -> adView(banner.bannerView) != null);
        assertTrue(requested("/api/ad?screen=banner_top&appId=app-1"));
        WebView first = adView(banner.bannerView).pendingFrame;
        assertTrue(shadowOf(first).getLastLoadDataWithBaseURL().data.contains("<div id='standin-banner'>"));
        assertEquals(null, loaded[0]);
        // the device's web view: the page finishes loading, and the banner counts as loaded
        shadowOf(first).getWebViewClient().onPageFinished(first, "about:blank");
        waitFor(() -> loaded[0] != null);
        assertEquals("loaded", loaded[0]);
        // the host shows the banner; its refresh rate (30 s) later, it asks for a new ad
        run.current.addContentView(banner.bannerView, banner.bannerView.getLayoutParams());
        assertEquals(1, adRequests("banner_top"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        waitFor(() -> adRequests("banner_top") == 2 && adView(banner.bannerView) != null
                && adView(banner.bannerView).pendingFrame != first);
        WebView second = adView(banner.bannerView).pendingFrame;
        assertTrue(shadowOf(second).getLastLoadDataWithBaseURL().data.contains("<div id='standin-banner'>"));
        assertEquals(1, banner.bannerView.getChildCount());
    }

    @Test
    public void aNativeAdIsMappedWithItsIconAndReportsItsClick() throws Exception {
        initialise();
        final UnifiedNativeAdMapper[] loaded = {null};
        final String[] failed = {null};
        NativeMediationAdRequest request = () -> new NativeAdOptions(new VideoOptions.Builder().build());
        new TellalinCustomNative().requestNativeAd(run.current, new CustomEventNativeListener() {
            @Override
            public void onAdLoaded(UnifiedNativeAdMapper mapper) { loaded[0] = mapper; }

            @Override
            public void onAdClicked() { events.add("clicked"); }

            @Override
            public void onAdFailedToLoad(AdError error) { failed[0] = "failed " + error.getCode(); }
        }, parameter("native_feed"), request, null);
        waitFor(() -> loaded[0] != null || failed[0] != null);
        assertEquals(null, failed[0]);
        UnifiedNativeAdMapper ad = loaded[0];
        assertTrue(requested("/api/ad?screen=native_feed&appId=app-1"));
        // the icon is fetched while the ad is cached, and the mapper carries it as a drawable
        assertTrue(requested("/media/icon.png"));
        assertEquals("Stand-in native headline", ad.getHeadline());
        assertEquals("Stand-in native body text", ad.getBody());
        assertEquals("Install now", ad.getCallToAction());
        assertEquals(4.5, ad.getStarRating(), 0.001);
        assertTrue(ad.getIcon().getUri().toString().endsWith("/media/icon.png"));
        Bitmap icon = ((BitmapDrawable) ad.getIcon().getDrawable()).getBitmap();
        assertEquals(16, icon.getWidth());
        assertEquals(16, icon.getHeight());
        // the host passes a tap on the ad to the mapper, which reports it to the click tracker
        ad.handleClick(ad.getMediaView());
        waitFor(() -> requested("/track/click?offer=offer-4001"));
    }

    @Test
    public void aVideoAdWithOpenMeasurementOnReportsItsPlaybackToAnOmSession() throws Exception {
        // the OM script is kept as long as the process; an earlier test may have fetched it
        HtmlWrapperLoader.omJsService = "";
        initialise();
        // the network list names the OM service script, which the SDK fetches before any session
        waitFor(() -> requested("/om/omweb.js") && !HtmlWrapperLoader.omJsService.isEmpty());
        assertTrue(HtmlWrapperLoader.omJsService.contains("standInOmService"));
        assertEquals("loaded", load("interstitial_om"));
        showAndPlayTheVideo();
        VideoAdFragment ad = (VideoAdFragment) run.current.getFragmentManager().getFragments().get(0);
        app.cylalix.OmSessionManager om = OmSessionManager.getInstance().getSession(ad.videoController.campaign);
        assertTrue(om != null && om.enabled);
        AdSession session = om.adSession;
        assertTrue(session != null && session.started);
        assertEquals(ad.videoController.screen.getTellalinVideoView(), session.adView);
        assertTrue(session.events.contains("impressionOccurred"));
        assertTrue(session.events.stream().anyMatch(e -> e.startsWith("start ")));
        // played through: the session gets its complete event and is finished with the ad
        waitFor(() -> events.contains("closed") && session.finished);
        assertTrue(session.events.contains("complete"));
        assertTrue(requested("/track/event?offer=offer-1003&e=complete"));
    }

    @Test
    public void withoutConsentTheAdRequestCarriesTheConsentValuesAndNoDeviceData() throws Exception {
        // the consent store records that the user gave no consent
        run.current.getSharedPreferences("consent_sdk", Context.MODE_PRIVATE).edit().putInt("consent_status", 2).commit();
        initialise();
        assertEquals("loaded", load("interstitial_video"));
        String request = adServer.requests().stream().filter(r -> r.startsWith("/api/ad?screen=interstitial_video&")).findFirst().get();
        assertTrue(request, request.contains("&gdpr=true&gdpr_consent=false&w=&h=&conn=&density=&"));
    }

    @Test
    public void aVideoAdUnderCoppaReportsItsRegulationsAndConsentStringToItsTrackers() throws Exception {
        initialise();
        assertEquals("loaded", load("interstitial_regulations"));
        showAndPlayTheVideo();
        // the ad's own extension names COPPA and its consent string; GDPR applies from the consent store
        waitFor(() -> requested("/track/event?offer=offer-1401&e=start"));
        assertTrue(requested("/track/event?offer=offer-1401&e=start&regs=COPPA%2CGDPR&consent=standin-consent-1"));
    }

    @Test
    public void initialisingReportsTheAppInstallOnce() throws Exception {
        initialise();
        waitFor(() -> AppConfig.getInstance().prefs.getBoolean("app_install_tracker_fired", false));
        assertTrue(requested("/track/install?appId=app-1&udid=" + AppConfig.getInstance().getUdid()));
        // the app's next launch does not report it again
        relaunch();
        initialise();
        // time for a report to arrive
        Thread.sleep(1000);
        assertEquals(2, adServer.requests().stream().filter(r -> r.startsWith("/api/AdNetworksV3?")).count());
        assertEquals(1, adServer.requests().stream().filter(r -> r.startsWith("/track/install?")).count());
    }

    @Test
    public void theVideosWatchedInASessionAreReportedAtTheNextLaunch() throws Exception {
        initialise();
        assertEquals("loaded", load("interstitial_video"));
        MediaPlayer player = showAndPlayTheVideo();
        // the device's video view keeps its position with the clip it plays
        VideoView view = ((VideoAdFragment) run.current.getFragmentManager().getFragments().get(0)).videoController.screen.getTellalinVideoView();
        waitFor(() -> {
            view.seekTo(player.getCurrentPosition());
            return events.contains("closed");
        });
        String session = Ids.getSessionId().toString();
        assertFalse(requested("/track/session"));
        // the app's next launch sends it with its network-list fetch
        relaunch();
        initialise();
        waitFor(() -> requested("/track/session?"));
        String request = adServer.requests().stream().filter(r -> r.startsWith("/track/session?")).findFirst().get();
        assertTrue(request.startsWith("/track/session?appId=app-1&stat="));
        JSONObject stat = new JSONObject(URLDecoder.decode(request.substring(request.indexOf("&stat=") + 6), "UTF-8"));
        assertEquals(session, stat.getString("session_id"));
        assertTrue(stat.getJSONObject("watched").getLong("offer-1001") > 0);
        // the server took it: it leaves the store
        waitFor(() -> SessionTracker.sessionData.sessions.isEmpty());
    }

    @Test
    public void feedbackGivenOnAVideoAdIsSubmittedAndEndsTheAd() throws Exception {
        initialise();
        // the device's Play services know the advertising id that feedback needs (Robolectric has none)
        AppConfig.getInstance().advertisingId = "ad-id-1";
        assertEquals("loaded", load("interstitial_video"));
        MediaPlayer player = showAndPlayTheVideo();
        VideoAdFragment ad = (VideoAdFragment) run.current.getFragmentManager().getFragments().get(0);
        // four seconds in, by the device's video view
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        ad.videoController.screen.getTellalinVideoView().seekTo(player.getCurrentPosition());
        // the ad's feedback button opens the feedback form the network list names
        FeedbackLayout feedback = ad.videoController.screen.getTellalinFeedbackLayout();
        assertEquals(View.VISIBLE, feedback.triggerButton.getVisibility());
        feedback.triggerButton.performClick();
        assertTrue(feedback.isPopupVisible());
        WebView form = feedback.feedbackPopup;
        assertTrue(shadowOf(form).getLastLoadedUrl().endsWith("/media/feedback_form.html"));
        // the form page submits its answers
        String answers = "{\"gender\":\"female\",\"age\":\"25-34\",\"reason\":\"Too loud\"}";
        shadowOf(form).getWebViewClient().shouldOverrideUrlLoading(form, "feedback://submit?params=" + URLEncoder.encode(answers, "UTF-8"));
        waitFor(() -> events.contains("closed") && requested("/track/feedback?"));
        assertTrue(requested("/track/feedback?offer=offer-1001&sex=female&age=25-34&reason=Too+loud&watched=4.0"));
    }

    @Test
    public void aTrackerThatFailsIsReportedWithItsExpandedUrlToTheFailedTracker() throws Exception {
        initialise();
        assertEquals("loaded", load("interstitial_lost_pixel"));
        showAndPlayTheVideo();
        // the ad's start tracker asks for values through macros, and its pixel is gone (404)
        waitFor(() -> requested("/track/failed?"));
        String pixel = adServer.requests().stream().filter(r -> r.startsWith("/media/lost_pixel.gif?")).findFirst().get();
        assertTrue(pixel.startsWith("/media/lost_pixel.gif?offer=offer-1501&session=" + Ids.getSessionId() + "&cb="));
        assertTrue(pixel.contains("&type=Video&ifatype=aaid&ss=0&bundle=id.co.cyvaren&ts=2"));
        assertFalse(pixel.contains("[") || pixel.contains("%5B"));
        assertTrue(requested("/track/failed?url=" + URLEncoder.encode(adServer.url() + pixel, "UTF-8") + "&offer=offer-1501"));
    }

    @Test
    public void aScreenWithNoAdFailsWithNoFill() throws Exception {
        initialise();
        assertEquals("failed 3", load("no_such_screen"));
        assertTrue(requested("/track/network_event"));
    }

    @Test
    public void withoutItsAppKeyTheAdapterRefusesToInitialise() throws Exception {
        assertEquals("failed: Invalid parameters", initialise("{\"APPID\":\"app-1\",\"SCREEN\":\"interstitial_video\"}"));
        assertTrue(adServer.requests().isEmpty());
    }

    /** A new launch of the app: a new SDK instance and session, with what the app stored kept. */
    private void relaunch() {
        AdManager.instance = null;
        Ids.sessionId = null;
    }

    /** The host's process ends and starts again: the SDK starts from nothing but its files and offer table. */
    private void restart() throws Exception {
        relaunch();
        assertEquals("succeeded", initialise());
        waitFor(() -> AdManager.expiryTask.getStatus() == AsyncTask.Status.FINISHED);
    }

    /** The offer ids of the SDK's offer table, oldest use first. */
    private List<String> cachedOffers() {
        OfferDatabase db = new OfferDatabase(run.current);
        db.open();
        List<String> ids = new ArrayList<>();
        try (Cursor c = db.queryOrdered("tbl_offer", 0, null, "use_date")) {
            while (c.moveToNext()) ids.add(c.getString(c.getColumnIndex("offer_id")));
        } finally {
            db.helper.close();
        }
        return ids;
    }

    /** Moves the offer's last use back by the given time, as if that much time had passed. */
    private void ageOffer(String offerId, long by) {
        OfferDatabase db = new OfferDatabase(run.current);
        db.open();
        try {
            db.database.execSQL("UPDATE tbl_offer SET use_date = use_date - ? WHERE offer_id = ?", new Object[]{by, offerId});
        } finally {
            db.helper.close();
        }
    }

    private List<String> cachedVideos() {
        String[] names = new File(AdUtils.getDirectoryPath(run.current, AdUtils.getVideoDirectory())).list();
        return names == null ? List.of() : List.of(names);
    }

    /** Shows the loaded ad and plays its video (see playTheVideo). */
    private MediaPlayer showAndPlayTheVideo() throws Exception {
        adapter.showAd(run.current);
        run.follow();
        return playTheVideo();
    }

    /**
     * Plays the video the ad activity shows as the device would: the video view opens the clip
     * it was given (the cached clip lasts ten seconds), reports it prepared and plays it through.
     */
    private MediaPlayer playTheVideo() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10000, 0));
        assertEquals(TellalinAdActivity.class, run.current.getClass());
        VideoAdFragment ad = (VideoAdFragment) run.current.getFragmentManager().getFragments().get(0);
        VideoView view = ad.videoController.screen.getTellalinVideoView();
        ShadowVideoView video = shadowOf(view);
        MediaPlayer player = new MediaPlayer();
        player.setDataSource(view.getContext(), Uri.parse(video.getVideoURIString()));
        player.setOnCompletionListener(video.getOnCompletionListener());
        player.prepare();
        video.setDuration(player.getDuration());
        video.getOnPreparedListener().onPrepared(player);
        player.start();
        return player;
    }

    private String initialise() throws Exception {
        return initialise(parameter("interstitial_video"));
    }

    private String initialise(String parameter) throws Exception {
        final String[] outcome = {null};
        Bundle server = new Bundle();
        server.putString("parameter", parameter);
        adapter.initialize(run.current, new InitializationCompleteCallback() {
            @Override
            public void onInitializationSucceeded() {
                outcome[0] = "succeeded";
            }

            @Override
            public void onInitializationFailed(String error) {
                outcome[0] = "failed: " + error;
            }
        }, Collections.singletonList(new MediationConfiguration(server)));
        waitFor(() -> outcome[0] != null);
        return outcome[0];
    }

    private String load(String screen) throws Exception {
        final String[] outcome = {null};
        Bundle server = new Bundle();
        server.putString("parameter", parameter(screen));
        adapter.loadInterstitialAd(new MediationInterstitialAdConfiguration(run.current, server, new Bundle()),
                new MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback>() {
                    @Override
                    public MediationInterstitialAdCallback onSuccess(MediationInterstitialAd ad) {
                        outcome[0] = "loaded";
                        return new MediationInterstitialAdCallback() {
                            public void onAdFailedToShow(AdError error) { events.add("failed to show"); }
                            public void b() { events.add("opened"); }
                            public void d() { events.add("impression"); }
                            public void e() { events.add("clicked"); }
                            public void onAdClosed() { events.add("closed"); }
                        };
                    }

                    @Override
                    public void onFailure(AdError error) {
                        outcome[0] = "failed " + error.getCode();
                    }
                });
        waitFor(() -> outcome[0] != null);
        return outcome[0];
    }

    private static String parameter(String screen) {
        return "{\"APPID\":\"app-1\",\"SECKEY\":\"key-1\",\"SCREEN\":\"" + screen + "\"}";
    }

    /** The ad view a banner container holds, or null while it holds none. */
    private static InterstitialAdView adView(ViewGroup container) {
        for (int i = 0; container != null && i < container.getChildCount(); i++) {
            if (container.getChildAt(i) instanceof InterstitialAdView) {
                return (InterstitialAdView) container.getChildAt(i);
            }
        }
        return null;
    }

    private long adRequests(String screen) {
        return adServer.requests().stream().filter(r -> r.startsWith("/api/ad?screen=" + screen + "&")).count();
    }

    private long count(String prefix) {
        return adServer.requests().stream().filter(r -> r.startsWith(prefix)).count();
    }

    private boolean requested(String prefix) {
        List<String> requests = adServer.requests();
        return requests.stream().anyMatch(r -> r.startsWith(prefix));
    }

    /** Lets the main thread and the SDK's background tasks run until the outcome arrives. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("no outcome in 30 s");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }
}
