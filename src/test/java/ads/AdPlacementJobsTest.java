package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.RecyclerView;
import backend.StandInServer;
import android.widget.VideoView;
import id.co.cyvaren.R;
import id.co.cyvaren.presentation.adsplayer.exoplayer.AdsExoPlayerActivity;
import id.co.cyvaren.presentation.adsplayer.model.AdsDataParcel;
import id.co.cyvaren.presentation.adsplayer.video.DetailVideoAdsActivity;
import id.co.cyvaren.presentation.oblaro.homebanner.OblaRoBannerActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import start.AppRun;

/** The promotions server's banners on the app's screens, each placement from the screen that shows it. */
@RunWith(RobolectricTestRunner.class)
public class AdPlacementJobsTest {
    /**
     * Shared by setup and teardown; the app reads its promotions from it, and the tests withdraw
     * promotions or count reports on it.
     */
    private StandInServer server;
    /**
     * Driver for the launched app; its current field is the activity in front, which the
     * assertions inspect.
     */
    private AppRun run;

    /**
     * Every test starts past the continue button and logged in, so each one only navigates from
     * the screen reached after login.
     */
    @Before
    public void startApp() throws Exception {
        server = AppRun.server();
        run = AppRun.launch(server);
        run.tap("btn_continue");
        run.logIn("budi@example.com", "rahasia123");
    }

    @After
    public void stopServer() {
        // Stopped after every test so the next startApp builds a server with its promotions in
        // their starting state.
        server.stop();
    }

    @Test
    public void theWifiBannerShowsItsPromotionAndOpensIt() throws Exception {
        run.tapText("Wi-Fi");
        assertTrue(run.isShown("img_ads"));
        // The promotion and the AdMob banner exclude each other: while img_ads is shown,
        // adview_garde_vo stays hidden.
        assertFalse(run.isShown("adview_garde_vo"));
        // a search loads the list again and leaves the banner as it is
        shadowOf(run.current).clickMenuItem(R.id.action_search);
        run.follow();
        run.type("edt_search", "Band");
        run.tap("btn_search");
        // Checked again after the search reloads the list, so a reload that dropped or swapped the
        // banner would fail here.
        assertTrue(run.isShown("img_ads"));
        assertFalse(run.isShown("adview_garde_vo"));
        run.tap("img_ads");
        assertEquals(OblaRoBannerActivity.class, run.current.getClass());
        assertTrue(run.visibleTexts().contains("Internet Cepat"));
    }

    @Test
    public void withNoPromotionForItTheWifiScreenShowsTheAdMobBanner() throws Exception {
        // Done before opening Wi-Fi, so the screen loads with no promotion for its slot and must
        // show the AdMob view instead.
        server.withdrawPromotion(509);
        run.tapText("Wi-Fi");
        assertFalse(run.isShown("img_ads"));
        assertTrue(run.isShown("adview_garde_vo"));
    }

    @Test
    public void theLoyaltyBannerShowsItsPromotionAndOpensIt() throws Exception {
        run.tapText("Loyalty");
        run.tapText("More");
        assertTrue(run.isShown("img_ads"));
        run.tap("img_ads");
        assertEquals(OblaRoBannerActivity.class, run.current.getClass());
        assertTrue(run.visibleTexts().contains("Tukar Poin"));
    }

    @Test
    public void theCctvPlayersBannerShowsItsPromotionAndOpensIt() throws Exception {
        run.tapText("CCTV");
        run.tap("btn_views");
        run.tap("img_garde_vo");
        run.tap("rel_ads");
        assertTrue(run.isShown("img_ads"));
        run.tap("img_ads");
        assertEquals(OblaRoBannerActivity.class, run.current.getClass());
        assertTrue(run.visibleTexts().contains("Servis Motor"));
    }

    @Test
    public void theCctvDetailsBannerShowsItsPromotionAndOpensIt() throws Exception {
        run.tapText("CCTV");
        run.tap("btn_views");
        assertTrue(run.isShown("img_ads"));
        run.tap("img_ads");
        assertEquals(AdsExoPlayerActivity.class, run.current.getClass()); // the promotion plays before the stream
        AdsDataParcel shown = run.current.getIntent().getParcelableExtra("KEY_ADS_DATA");
        assertEquals(506, shown.getId()); // "Parkir Mudah"
        // The player screen carries its own promotion banner as well, shown alongside the played
        // promotion.
        assertTrue(run.isShown("img_ads"));
    }

    @Test
    public void theCctvPlayersStickyAndInStreamVideoAdsPlayAndReportTheirReach() throws Exception {
        run.tapText("CCTV");
        run.tap("btn_views");
        run.tap("img_garde_vo");
        run.tap("rel_ads");
        // The in-stream ad reports its reach exactly once, while the sticky one reports again on
        // each resume, so only a positive count is asserted.
        assertEquals(1, server.promotionCount(504, "reach")); // in-stream
        assertTrue(server.promotionCount(510, "reach") > 0); // sticky, again each time it resumes
    }

    @Test
    public void anAdCardInTheCctvListOpensItsPromotion() throws Exception {
        run.tapText("CCTV");
        RecyclerView list = run.current.findViewById(R.id.recycler_data_list);
        // With four cameras at positions 0 to 3, position 4 holds the first ad card; scrolling
        // brings it into view so card_ads can be found.
        list.scrollToPosition(4); // the server puts a promotion after every four cameras
        run.follow();
        run.tap("card_ads");
        assertEquals(OblaRoBannerActivity.class, run.current.getClass());
        // The list of visible texts is the failure message, which shows what the screen held
        // instead.
        assertTrue(run.visibleTexts().toString(), run.visibleTexts().contains("Asuransi Kendaraan"));
    }

    @Test
    public void theHomeFeedsAdCardsOpenTheirImagePromotionAndTheirVideo() throws Exception {
        RecyclerView feed = run.current.findViewById(R.id.rv_rewards);
        feed.getChildAt(0).performClick(); // the newest entries are the ad server's: an image, then a video
        run.follow();
        assertEquals(OblaRoBannerActivity.class, run.current.getClass());
        assertTrue(run.visibleTexts().contains("Iklan Sepatu Lari"));
        // Going back returns to the home feed, and feed still refers to its list, so child 1 is
        // the second ad entry.
        run.pressBack();
        feed.getChildAt(1).performClick();
        run.follow();
        assertEquals(DetailVideoAdsActivity.class, run.current.getClass());
        VideoView video = run.current.findViewById(R.id.vid_ads_player);
        // The video view is handed the server's media URL, so the clip is taken from the
        // promotions server rather than from a local copy.
        assertEquals(server.url() + "/media/ad-512.mp4", shadowOf(video).getVideoURIString());
    }
}
