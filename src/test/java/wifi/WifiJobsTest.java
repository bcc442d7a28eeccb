package wifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import backend.StandInServer;
import id.co.cyvaren.presentation.wifi.zone.WifiZoneActivity;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import start.AppRun;

/** Wi-Fi spots from the home menu, against the stand-in server's hotspots (seed.json). */
@RunWith(RobolectricTestRunner.class)
public class WifiJobsTest {
    private StandInServer server;
    private AppRun run;

    @Before
    public void openWifi() throws Exception {
        server = AppRun.server();
        AppRun.placeDevice(-6.9025, 107.6188); // Bandung
        run = AppRun.launch(server);
        run.tap("btn_continue");
        run.logIn("budi@example.com", "rahasia123");
        run.tapText("Wi-Fi");
        assertTrue(run.visibleTexts().containsAll(List.of("Jakarta", "Bandung")));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void aCityListsItsSpots() throws Exception {
        run.tapText("Bandung");
        assertEquals(WifiZoneActivity.class, run.current.getClass());
        List<String> shown = run.visibleTexts();
        assertTrue(shown.contains("Cyvaren Alun-alun"));
        assertFalse(shown.contains("Cyvaren Thamrin"));
    }

    @Test
    public void theNearestSpotsComeFirst() throws Exception {
        run.tapText("Nearest WiFi");
        List<String> shown = run.visibleTexts();
        assertTrue(shown.indexOf("Cyvaren Alun-alun") >= 0);
        assertTrue(shown.indexOf("Cyvaren Alun-alun") < shown.indexOf("Cyvaren Blok M"));
    }
}
