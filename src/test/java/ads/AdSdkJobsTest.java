package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import adserver.AdServer;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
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
import com.tellalin.wrapper.thirdparty.AdMob.TellalinCustomEventBanner;
import com.tellalin.wrapper.thirdparty.AdMob.TellalinCustomEventInterstitial;
import com.tellalin.wrapper.thirdparty.AdMob.TellalinCustomNative;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.mediation.NativeMediationAdRequest;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;
import com.google.android.gms.ads.mediation.customevent.CustomEventNativeListener;
import ads.manager.AdManager;
import ads.interstitial.HtmlWrapperLoader;
import ads.omid.OmSessionManager;
import com.iab.omid.library.pokkt.adsession.AdSession;
import ad.view.InterstitialAdView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.VideoView;
import app.tellalin.adfragment.AdCardFragment;
import app.tellalin.adfragment.CardFragment;
import app.tellalin.adfragment.VideoAdFragment;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowVideoView;
import com.tellalin.sdk.TellalinAdActivity;
import start.AppRun;

/**
 * The app's own ad SDK, reached as AdMob mediation reaches it: the host creates the interstitial
 * adapter and calls it with the server parameters of its ad unit, from the running app's screen.
 * The SDK's ad server is the stand-in in stubs/adserver.
 */
@RunWith(RobolectricTestRunner.class)
public class AdSdkJobsTest {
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
        assertEquals(2, AdManager.getInstance().adNetworks.size());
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
    public void aWrapperAdIsFollowedToTheAdItWraps() throws Exception {
        initialise();
        assertEquals("loaded", load("interstitial_wrapped"));
        assertTrue(requested("/vast/inline.xml"));
        assertTrue(requested("/media/clip.mp4"));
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

    /**
     * Shows the loaded ad and plays its video as the device would: the video view opens the clip
     * it was given (the cached clip lasts ten seconds), reports it prepared and plays it through.
     */
    private void showAndPlayTheVideo() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10000, 0));
        adapter.showAd(run.current);
        run.follow();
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
