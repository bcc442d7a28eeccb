package home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import backend.StandInServer;
import id.co.cyvaren.presentation.oblaro.homebanner.OblaRoBannerActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import start.AppRun;

/** The home dashboard after logging in from its guest card, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    private StandInServer server;
    private AppRun run;

    @Before
    public void startApp() throws Exception {
        server = AppRun.server();
        run = AppRun.launch(server);
        run.tap("btn_continue");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void aPremiumAccountIsMarkedAndOfferedNothing() throws Exception {
        run.logIn("sari@example.com", "premium123");
        assertTrue(run.isShown("txt_name_user_premium"));
        assertFalse(run.isShown("txt_name_user_regular"));
        assertFalse(run.isShown("fab"));
    }

    @Test
    public void aFreeAccountGetsThePromotionPopUpWhichOpensItsDetail() throws Exception {
        run.logIn("budi@example.com", "rahasia123");
        assertTrue(run.isShown("txt_name_user_regular"));
        assertTrue(run.isShown("fab"));
        run.tap("btn_see_more");
        assertEquals(OblaRoBannerActivity.class, run.current.getClass());
        assertTrue(run.visibleTexts().contains("Promo Kopi"));
    }
}
