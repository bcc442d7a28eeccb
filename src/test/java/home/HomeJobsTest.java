package home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.location.Address;
import android.location.Geocoder;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import backend.StandInServer;
import id.co.cyvaren.presentation.homebanner.BannerFragmentV2;
import java.nio.ByteBuffer;
import java.util.UUID;
import id.co.cyvaren.presentation.oblaro.interstitial.InterstitialDetailActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import start.AppRun;

/** The home dashboard after logging in from its guest card, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HomeJobsTest.StreetMap.class)
public class HomeJobsTest {
    /** The device's geocoder service: every place is on one street. */
    @Implements(Geocoder.class)
    public static class StreetMap {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.getDefault());
            address.setAddressLine(0, "Jalan Diponegoro 22, Bandung");
            // The location-card test expects thoroughfare and sub-admin area joined by a comma,
            // not the address line set above.
            address.setThoroughfare("Jalan Diponegoro");
            address.setSubAdminArea("Kota Bandung");
            return List.of(address);
        }
    }

    /**
     * Taken from AppRun.server() before each test and stopped after it.
     */
    private StandInServer server;
    /**
     * Handle on the running app: its current activity, the intents sent outside, and the tap, type
     * and text helpers the tests use.
     */
    private AppRun run;

    @Before
    public void startApp() throws Exception {
        server = AppRun.server();
        // Place and Bluetooth are set before launch so they are in effect when the app first
        // starts; the heartbeat test expects these exact coordinates back.
        AppRun.placeDevice(-6.9025, 107.6188);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        run = AppRun.launch(server);
        // Every test begins past the guest card, on the home dashboard.
        run.tap("btn_continue");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void aLostConnectionIsShownUntilItIsBack() throws Exception {
        ConnectivityManager cm = run.current.getSystemService(ConnectivityManager.class);
        Network network = cm.getActiveNetwork();
        NetworkInfo connected = cm.getActiveNetworkInfo();
        // Clearing the active network info and calling onLost on each registered callback plays a
        // dropped connection to every listener the app registered.
        shadowOf(cm).setActiveNetworkInfo(null);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(cm).getNetworkCallbacks()) callback.onLost(network);
        run.follow();
        assertTrue(run.dialogTexts().contains("No internet connection"));
        run.tap("btn_try_again");
        // Try again while still offline must leave the dialog up.
        assertTrue("still offline", run.dialogTexts().contains("No internet connection"));

        // The saved info is restored and the same network reported available; only then does try
        // again close the dialog.
        shadowOf(cm).setActiveNetworkInfo(connected);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(cm).getNetworkCallbacks()) callback.onAvailable(network);
        run.follow();
        run.tap("btn_try_again");
        assertFalse(run.dialogTexts().contains("No internet connection"));
    }

    @Test
    public void theLostConnectionDialogIsMadeAgainWhenTheScreenTurns() throws Exception {
        ConnectivityManager cm = run.current.getSystemService(ConnectivityManager.class);
        Network network = cm.getActiveNetwork();
        shadowOf(cm).setActiveNetworkInfo(null);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(cm).getNetworkCallbacks()) callback.onLost(network);
        run.follow();
        // the screen and its dialog are made again from the state saved as the screen turns
        Bundle saved = new Bundle();
        // onSaveInstanceState is protected, so it is reached by reflection; the bundle it fills is
        // what the recreated screen is given.
        ReflectionHelpers.callInstanceMethod(run.current, "onSaveInstanceState", ReflectionHelpers.ClassParameter.from(Bundle.class, saved));
        // A new activity of the same class and intent is set up from that bundle, as the screen is
        // after it turns.
        FragmentActivity turned = (FragmentActivity) Robolectric.buildActivity(run.current.getClass(), run.current.getIntent()).setup(saved).get();
        // Idling the main looper lets pending fragment transactions run, so the restored dialog
        // fragment exists before the lookup.
        shadowOf(Looper.getMainLooper()).idle();
        // findFragmentByTag returns null when no fragment has that tag, so a dialog that was not
        // restored fails here with an exception.
        assertTrue(((DialogFragment) turned.getSupportFragmentManager().findFragmentByTag("connections")).getDialog().isShowing());
    }

    @Test
    public void aPremiumAccountIsMarkedAndOfferedNothing() throws Exception {
        run.logIn("sari@example.com", "premium123");
        assertTrue(run.isShown("txt_name_user_premium"));
        assertFalse(run.isShown("txt_name_user_regular"));
        // Premium accounts get no promotion button.
        assertFalse(run.isShown("fab"));
    }

    @Test
    public void aFreeAccountGetsThePromotionPopUpWhichOpensItsDetail() throws Exception {
        run.logIn("budi@example.com", "rahasia123");
        assertTrue(run.isShown("txt_name_user_regular"));
        assertTrue(run.isShown("fab"));
        run.tap("btn_see_more");
        assertEquals(InterstitialDetailActivity.class, run.current.getClass());
        assertTrue(run.visibleTexts().contains("Promo Kopi"));
        run.tap("tv_more_info");
        // run.outside collects intents that leave the app; the last element is the most recent.
        assertEquals("http://cyvaren://promotions/201", run.outside.get(run.outside.size() - 1).getDataString());
        shadowOf(run.current).clickMenuItem(run.current.getResources().getIdentifier("action_share", "id", run.current.getPackageName()));
        run.follow();
        // The share action sends a chooser whose EXTRA_INTENT holds the share intent, with a link
        // built on the server's URL.
        Intent shared = run.outside.get(run.outside.size() - 1).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(server.url() + "/share/ads/501", shared.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aBeaconNearbyBringsItsBanners() throws Exception {
        // The banner fragment is a child of one of the activity's top-level fragments, so each
        // child manager is searched; get() throws if none is found.
        BannerFragmentV2 banners = (BannerFragmentV2) ((FragmentActivity) run.current).getSupportFragmentManager().getFragments().stream()
                .flatMap(f -> f.getChildFragmentManager().getFragments().stream()).filter(f -> f instanceof BannerFragmentV2).findFirst().get();
        assertFalse(banners.getBeacons().stream().anyMatch(b -> b.getTitle().equals("Tiket Nonton")));
        // Beacon GBK's iBeacon frame: uuid f7826da6-4fa2-4e98-8024-bc5b71e0893e, major 100, minor 1
        ByteBuffer frame = ByteBuffer.allocate(30).put(new byte[] {0x1a, (byte) 0xff, 0x4c, 0x00, 0x02, 0x15});
        UUID uuid = UUID.fromString("f7826da6-4fa2-4e98-8024-bc5b71e0893e");
        // Six fixed bytes, the 16-byte UUID, two shorts and one byte fill 27 of the 30 allocated
        // bytes; the last three stay zero.
        frame.putLong(uuid.getMostSignificantBits()).putLong(uuid.getLeastSignificantBits()).putShort((short) 100).putShort((short) 1).put((byte) -59);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // The result carries signal strength -60 and timestamp 0 and is handed to each callback
        // the app registered with the shadow scanner.
        ScanResult seen = new ScanResult(adapter.getRemoteDevice("C4:7C:8D:00:00:01"), ScanRecord.parseFromBytes(frame.array()), -60, 0);
        for (ScanCallback callback : shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks()) callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, seen);
        run.follow();
        // Once the frame is seen, the fragment holds the server's id for that beacon and its
        // banners include the one absent before.
        assertEquals("b-1", banners.getBeaconId());
        assertTrue(banners.getBeacons().stream().anyMatch(b -> b.getTitle().equals("Tiket Nonton")));
    }

    @Test
    public void aPopUpLinkedToAPageOpensItAndReportsTheClick() throws Exception {
        server.linkPromotion(501, "kopi.example.com/promo");
        run.logIn("budi@example.com", "rahasia123");
        run.tap("btn_see_more");
        assertEquals("http://kopi.example.com/promo", run.outside.get(run.outside.size() - 1).getDataString());
        // The server counted exactly one click of kind action on promotion 501.
        assertEquals(1, server.promotionCount(501, "action"));
    }

    @Test
    public void theCardShowsTheAddressOfTheDevicesLocation() throws Exception {
        assertTrue(run.visibleTexts().contains("Jalan Diponegoro, Kota Bandung"));
    }

    @Test
    public void theDeviceReportsItsLocationInAHeartbeat() {
        // The server files heartbeats by the device's ANDROID_ID and keeps coordinates as strings
        // equal to those placed in setup.
        String androidId = Settings.Secure.getString(run.current.getContentResolver(), Settings.Secure.ANDROID_ID);
        Map<String, String> device = server.device(androidId);
        assertEquals("-6.9025", device.get("latitude"));
        assertEquals("107.6188", device.get("longitude"));
    }

    @Test
    public void theFeedsShowTheLatestCatalogsAndTheCamerasLastViewed() throws Exception {
        run.logIn("budi@example.com", "rahasia123");
        assertTrue(run.visibleTexts().contains("Cashback Belanja 20rb"));
        // Gedung Sate only enters the feed once its camera has been viewed.
        assertFalse(run.visibleTexts().contains("Gedung Sate"));
        run.tapText("CCTV");
        run.tap("btn_views"); // Gedung Sate, the camera nearest to the device
        // Two back presses leave the camera screens for the home dashboard.
        run.pressBack();
        run.pressBack();
        assertTrue(run.visibleTexts().contains("Gedung Sate"));
    }

    @Test
    public void thePushIdIsRegisteredForTheUserWhoLogsIn() throws Exception {
        run.logIn("budi@example.com", "rahasia123");
        // The push id comes from the app's preferences; the server keys the device record by that
        // id with a prefix and should tie it to user 1 after login.
        String pushId = run.current.getSharedPreferences("Locale.Cyvaren", 0).getString("KEY_PREF_PLAYER_ID", null);
        assertEquals("1", server.device("onesignal:" + pushId).get("user_id"));
    }
}
