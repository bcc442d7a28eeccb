package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;
import backend.StandInServer;
import id.co.cyvaren.R;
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
    private StandInServer server;
    private AppRun run;

    @Before
    public void startApp() throws Exception {
        server = AppRun.server();
        run = AppRun.launch(server);
        run.tap("btn_continue");
        run.logIn("budi@example.com", "rahasia123");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void theWifiBannerShowsItsPromotionAndOpensIt() throws Exception {
        run.tapText("Wi-Fi");
        assertTrue(run.isShown("img_ads"));
        assertFalse(run.isShown("adview_garde_vo"));
        run.tap("img_ads");
        assertEquals(OblaRoBannerActivity.class, run.current.getClass());
        assertTrue(run.visibleTexts().contains("Internet Cepat"));
    }

    @Test
    public void withNoPromotionForItTheWifiScreenShowsTheAdMobBanner() throws Exception {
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
    public void anAdCardInTheCctvListOpensItsPromotion() throws Exception {
        run.tapText("CCTV");
        RecyclerView list = run.current.findViewById(R.id.recycler_data_list);
        list.scrollToPosition(4); // the server puts a promotion after every four cameras
        run.follow();
        run.tap("card_ads");
        assertEquals(OblaRoBannerActivity.class, run.current.getClass());
        assertTrue(run.visibleTexts().toString(), run.visibleTexts().contains("Asuransi Kendaraan"));
    }
}
