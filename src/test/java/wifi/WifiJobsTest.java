/*
 * Tests the Wi-Fi features through AppRun against a fresh server per test, with the device given a
 * GPS fix in Bandung. joinWifi puts the phone on a network in two ways: the DeviceWifi shadow
 * makes WifiManager report its SSID, BSSID and address, and ConnectivityManager is given a
 * connected Wi-Fi network with internet. The tests read the server's hotspot record for PHONE_MAC
 * to see whether the app signed the phone in at login or at start. The other tests cover the city
 * and nearest lists, search, directions, the boost and its refusal, and the how-to-use page with
 * its error and retry.
 */
package wifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import backend.StandInServer;
import id.co.cyvaren.presentation.main.MainActivity;
import id.co.cyvaren.presentation.webview.WebViewActivity;
import id.co.cyvaren.presentation.wifi.zone.WifiZoneActivity;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URL;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.shadows.ShadowWifiManager;
import start.AppRun;

/**
 * Wi-Fi spots from the home menu, and the phone on a hotspot: its sign-in at login and at start,
 * and the boost, against the stand-in server's hotspots (seed.json). The hotspot Alun-alun's router
 * leases PHONE_IP to PHONE_MAC.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WifiJobsTest.DeviceWifi.class, qualifiers = "w411dp-h891dp") // a phone tall enough to show the cities under the banner
public class WifiJobsTest {
    /**
     * The app only ever sees PHONE_IP; the tests query the server by PHONE_MAC, which the class
     * comment ties to that address at Alun-alun.
     */
    private static final String PHONE_IP = "10.5.50.23", PHONE_MAC = "3c:5a:b4:01:02:03";

    /** The phone's Wi-Fi radio: every WifiManager the app asks reports the network the test joined. */
    @Implements(WifiManager.class)
    public static class DeviceWifi extends ShadowWifiManager {
        /**
         * Static so that every shadowed WifiManager reports the same network; startServer resets
         * it to null so no test inherits another's network.
         */
        static WifiInfo joined;

        @Implementation
        @Override
        protected WifiInfo getConnectionInfo() {
            // When nothing has been joined, Robolectric's own connection info is returned, and the
            // phone is on no hotspot.
            return joined != null ? joined : super.getConnectionInfo();
        }
    }

    private StandInServer server;
    private AppRun run;

    @Before
    public void startServer() throws Exception {
        server = AppRun.server();
        // The fix is set before any launch, so the nearest-spots list has a location to sort by.
        AppRun.placeDevice(-6.9025, 107.6188); // Bandung
        DeviceWifi.joined = null;
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The phone joins this Wi-Fi network and gets this address on it. */
    private static void joinWifi(String ssid, String bssid, String ip) throws Exception {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(info).setBSSID(bssid);
        shadowOf(info).setInetAddress(InetAddress.getByName(ip));
        DeviceWifi.joined = info;
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        // A connected Wi-Fi NetworkInfo, registered and made active, is what code that checks the
        // active network type sees.
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        Network network = ShadowNetwork.newInstance(7);
        shadowOf(cm).addNetwork(network, wifi);
        shadowOf(cm).setActiveNetworkInfo(wifi);
        // Capabilities with internet over Wi-Fi, for code that asks NetworkCapabilities rather
        // than NetworkInfo.
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), capabilities);
    }

    private static void joinAlunAlun() throws Exception {
        // The SSID and BSSID here belong to the server's Alun-alun hotspot;
        // onAnotherNetworkTheLoginSignsNoHotspotIn keeps the same address on another network and
        // expects no sign-in.
        joinWifi("Cyvaren-Bandung", "a4:2b:b0:77:88:99", PHONE_IP);
    }

    private void logInAsBudi() throws Exception {
        // Each call starts a new AppRun from the launcher, passes the language screen and logs in
        // through the guest card.
        run = AppRun.launch(server);
        run.tap("btn_continue");
        run.logIn("budi@example.com", "rahasia123");
        assertEquals(MainActivity.class, run.current.getClass());
    }

    private void openWifi() throws Exception {
        run.tapText("Wi-Fi");
        // The Wi-Fi screen must list both cities before any test goes on.
        assertTrue(run.visibleTexts().containsAll(List.of("Jakarta", "Bandung")));
    }

    @Test
    public void aCityListsItsSpots() throws Exception {
        logInAsBudi();
        // Off a hotspot, the home screen offers no boost.
        assertFalse("no boost off a hotspot", run.visibleTexts().contains("Boost Wi-Fi"));
        openWifi();
        run.tapText("Bandung");
        assertEquals(WifiZoneActivity.class, run.current.getClass());
        List<String> shown = run.visibleTexts();
        assertTrue(shown.contains("Cyvaren Alun-alun"));
        assertFalse(shown.contains("Cyvaren Thamrin"));
        assertTrue(run.isShown("cons_boost_wifi_off"));
    }

    @Test
    public void theNearestSpotsComeFirst() throws Exception {
        logInAsBudi();
        openWifi();
        run.tapText("Nearest WiFi");
        List<String> shown = run.visibleTexts();
        // The first check rules out -1, which would otherwise also pass the ordering check.
        assertTrue(shown.indexOf("Cyvaren Alun-alun") >= 0);
        assertTrue(shown.indexOf("Cyvaren Alun-alun") < shown.indexOf("Cyvaren Blok M"));
    }

    @Test
    public void aCityIsFoundBySearch() throws Exception {
        logInAsBudi();
        openWifi();
        // Search sits in the options menu; clickMenuItem does not run the looper, so follow is
        // called next.
        shadowOf(run.current).clickMenuItem(run.current.getResources().getIdentifier("action_search", "id", run.current.getPackageName()));
        run.follow();
        run.type("edt_search", "Band");
        run.tap("btn_search");
        List<String> shown = run.visibleTexts();
        assertTrue(shown.contains("Bandung"));
        assertFalse(shown.contains("Jakarta"));
        // back from a city, the list starts again unfiltered, as its later pages load
        run.tapText("Bandung");
        run.pressBack();
        assertTrue(run.visibleTexts().containsAll(List.of("Jakarta", "Bandung")));
    }

    @Test
    public void aSpotGivesDirections() throws Exception {
        logInAsBudi();
        openWifi();
        run.tapText("Bandung");
        run.tapText("Cyvaren Alun-alun");
        run.tap("btn_open");
        // The maps intent names no component of the app, so AppRun kept it in outside; the last
        // entry is the one this tap started.
        Intent maps = run.outside.get(run.outside.size() - 1);
        assertEquals(Intent.ACTION_VIEW, maps.getAction());
        assertTrue(maps.getDataString().endsWith("destination=-6.9218,107.6071"));
    }

    @Test
    public void loggingInOnAHotspotSignsThePhoneIn() throws Exception {
        joinAlunAlun();
        logInAsBudi();
        // The login made on the joined hotspot leaves the server's record for PHONE_MAC set to
        // "1".
        assertEquals("1", server.hotspotUser(PHONE_MAC));
    }

    @Test
    public void theAppSignsThePhoneInAgainAtStart() throws Exception {
        // The first login happens off any hotspot, so the record stays empty until the relaunch on
        // Alun-alun signs the phone in with the stored login.
        logInAsBudi();
        assertNull(server.hotspotUser(PHONE_MAC));
        joinAlunAlun();
        run = AppRun.launch(server);
        assertEquals(MainActivity.class, run.current.getClass());
        assertEquals("1", server.hotspotUser(PHONE_MAC));
    }

    @Test
    public void onAnotherNetworkTheLoginSignsNoHotspotIn() throws Exception {
        joinWifi("HomeNet", "11:22:33:44:55:66", PHONE_IP);
        logInAsBudi();
        assertNull(server.hotspotUser(PHONE_MAC));
    }

    @Test
    public void boostSpeedsUpTheHotspot() throws Exception {
        joinAlunAlun();
        logInAsBudi();
        assertTrue(run.visibleTexts().contains("Boost Wi-Fi"));
        openWifi();
        run.tapText("Bandung");
        run.tap("iv_boost_wifi");
        // The boost state lasts beyond the screen: after leaving and reopening the city it reads
        // "Boosted".
        assertTrue(run.visibleTexts().contains("Boosting…"));
        run.pressBack();
        run.tapText("Bandung");
        assertTrue(run.visibleTexts().contains("Boosted"));
    }

    @Test
    public void aBoostTheServerRefusesIsShown() throws Exception {
        joinAlunAlun();
        logInAsBudi();
        openWifi();
        run.tapText("Bandung");
        joinWifi("HomeNet", "11:22:33:44:55:66", "192.168.1.5"); // the phone roams before the tap
        run.tap("iv_boost_wifi");
        // The server refuses a boost from another network, and the app shows the refusal as a
        // toast and no boost state.
        assertEquals("Not a Cyvaren hotspot", ShadowToast.getTextOfLatestToast());
        assertFalse(run.isShown("tv_state_boost"));
    }

    @Test
    public void theHowToUsePageComesFromTheServerAndIsLoadedAgainAfterAnError() throws Exception {
        logInAsBudi();
        openWifi();
        run.tapText("How to use");
        assertEquals(WebViewActivity.class, run.current.getClass());
        WebView page = run.current.findViewById(run.current.getResources().getIdentifier("wv_settings", "id", run.current.getPackageName()));
        String url = server.url() + "/media/page-wifi-how-to-use.html";
        assertEquals(url, shadowOf(page).getLastLoadedUrl());
        // The page is fetched directly to check that the server serves it as HTML.
        HttpURLConnection served = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, served.getResponseCode());
        assertTrue(served.getContentType().startsWith("text/html"));

        WebViewClient client = shadowOf(page).getWebViewClient();
        // The main-frame host-lookup failure is delivered to the client the activity installed, as
        // WebView would deliver it.
        client.onReceivedError(page, new WebResourceRequest() {
            public android.net.Uri getUrl() { return android.net.Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of(); }
        }, new WebResourceError() {
            public int getErrorCode() { return WebViewClient.ERROR_HOST_LOOKUP; }
            public CharSequence getDescription() { return "net::ERR_NAME_NOT_RESOLVED"; }
        });
        // follow lets the error screen replace the page before its texts are read.
        run.follow();
        assertFalse(page.isShown());
        assertTrue(run.visibleTexts().containsAll(List.of("No internet connection", "Check your connection and try again.")));
        run.tapText("Retry");
        assertTrue(page.isShown());
        assertFalse(run.isShown("ev_webview"));
        // Retry installs a new client and loads the same URL again.
        assertNotSame("the page is set up and loaded again", client, shadowOf(page).getWebViewClient());
        assertEquals(url, shadowOf(page).getLastLoadedUrl());
    }
}
