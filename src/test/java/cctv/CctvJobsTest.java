/*
 * Runs the app end to end through AppRun against a StandInServer that is started before each test
 * and stopped after it. The tests cover the CCTV list, search, map, near-me, favourites, camera
 * detail, stream playback with its pre-roll ad, recording and saved routes. Most tests launch the
 * app, pass the first screen, log in as a free or premium seed user and open a menu entry. They
 * then tap views by id or by text and read the texts of the current screen, a dialog, a toast or
 * the server's JSON. The run field holds the launched app, so a test must set it before calling
 * page or pageView.
 */
package cctv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.VideoView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import backend.StandInServer;
import id.co.cyvaren.R;
import id.co.cyvaren.presentation.adsplayer.exoplayer.AdsExoPlayerActivity;
import id.co.cyvaren.presentation.cctv.CctvActivity;
import id.co.cyvaren.presentation.cctvfavorite.CctvFavoriteFragment;
import id.co.cyvaren.presentation.cctvlist.CctvListFragment;
import id.co.cyvaren.presentation.cctvmaps.CctvMapsFragmentV2;
import id.co.cyvaren.presentation.cctvnear.CctvNearFragment;
import id.co.cyvaren.presentation.cctvplayer.videoview.CctvPlayerActivity;
import id.co.cyvaren.presentation.cctvroute.CctvRouteActivity;
import id.co.cyvaren.presentation.gardevo.GardeVoActivity;
import id.co.cyvaren.presentation.login.LoginActivity;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowDialog;
import start.AppRun;

/** The CCTV jobs from the home menu, against the stand-in server's cameras and routes (seed.json). */
@RunWith(RobolectricTestRunner.class)
public class CctvJobsTest {
    private StandInServer server;
    /**
     * The launched app for the current test, read by page and pageView; it is null until a test
     * launches the app.
     */
    private AppRun run;

    @Before
    public void startServer() throws Exception {
        server = AppRun.server();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Starts the app, logs the user in and opens CCTV from the home menu. */
    private void openCctvAs(String email, String password) throws Exception {
        run = AppRun.launch(server);
        run.tap("btn_continue");
        run.logIn(email, password);
        run.tapText("CCTV");
        // Fails early if the menu led somewhere else, so the page lookups do not run against the
        // wrong activity.
        assertEquals(CctvActivity.class, run.current.getClass());
    }

    /** The texts of one tab's page of the CCTV screen. */
    private List<String> page(Class<? extends Fragment> type) {
        return AppRun.textsIn(pageView(type));
    }

    /**
     * Returns the view of the first fragment of the given type among the current activity's
     * fragments and, one level down, their child fragments; deeper nesting is not searched, and if
     * none matches the test fails with the type's name.
     */
    private android.view.View pageView(Class<? extends Fragment> type) {
        // run.current must be a FragmentActivity here, otherwise the cast throws.
        for (Fragment f : ((FragmentActivity) run.current).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView();
            for (Fragment child : f.getChildFragmentManager().getFragments()) {
                if (type.isInstance(child)) return child.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void allCamerasAreListedAndSearchedByName() throws Exception {
        openCctvAs("budi@example.com", "rahasia123");
        // Before any search the All tab shows both Bundaran HI and Semanggi.
        assertTrue(page(CctvListFragment.class).containsAll(List.of("Bundaran HI", "Semanggi")));
        // Sate matches Gedung Sate by name, so the search narrows the list to it and drops
        // Bundaran HI.
        run.type("edt_search", "Sate");
        run.tap("btn_search");
        List<String> found = page(CctvListFragment.class);
        assertTrue(found.contains("Gedung Sate"));
        assertFalse(found.contains("Bundaran HI"));
        run.type("edt_search", "Surabaya");
        run.tap("btn_search");
        assertEquals(List.of(), page(CctvListFragment.class)); // no camera there: the earlier result is gone too
    }

    @Test
    public void aClearedSearchListsTheWholeTabAgain() throws Exception {
        openCctvAs("budi@example.com", "rahasia123");
        run.tap("btn_favorite"); // Bundaran HI, so that the Favorite tab has a camera
        String[] tabs = {"All", "Near me", "Favorite"};
        List<Class<? extends Fragment>> pages = List.of(CctvListFragment.class, CctvNearFragment.class, CctvFavoriteFragment.class);
        // Each tab gets the same two steps: a search with no match hides Bundaran HI, and clearing
        // the search box alone brings the whole list back.
        for (int i = 0; i < tabs.length; i++) {
            run.tapText(tabs[i]);
            run.type("edt_search", "Medan"); // no camera there
            run.tap("btn_search");
            assertFalse(tabs[i], page(pages.get(i)).contains("Bundaran HI"));
            // No search tap follows; typing the empty text is what restores the list.
            run.type("edt_search", "");
            assertTrue(tabs[i], page(pages.get(i)).contains("Bundaran HI"));
        }
    }

    @Test
    public void theMapShowsTheCamerasFindsOneAndOpensItFromItsInfoWindow() throws Exception {
        openCctvAs("budi@example.com", "rahasia123");
        // img_switch_view turns the CCTV page to the map, whose page texts include the camera
        // names.
        run.tap("img_switch_view");
        assertTrue(page(CctvMapsFragmentV2.class).containsAll(List.of("Bundaran HI", "Semanggi", "Gedung Sate")));
        run.type("edt_search", "Sate");
        run.tap("btn_search");
        assertFalse(page(CctvMapsFragmentV2.class).contains("Bundaran HI"));
        run.tapText("Gedung Sate"); // its marker shows its info window, with the camera's address
        // subList(0, 2) checks the info window's first two texts in order: the camera's name, then
        // its address.
        assertEquals(List.of("Gedung Sate", "Jl. Diponegoro"), page(CctvMapsFragmentV2.class).subList(0, 2));
        run.tapText("Gedung Sate"); // the info window
        // Tapping the info window opens the camera's detail screen.
        assertEquals(GardeVoActivity.class, run.current.getClass());
        assertTrue(run.visibleTexts().contains("Gedung Sate"));
    }

    @Test
    public void nearMeListsTheClosestCameraFirst() throws Exception {
        // The device is placed before the app starts, so the first near-me list is ordered from
        // this point.
        AppRun.placeDevice(-6.9025, 107.6188); // Bandung
        openCctvAs("budi@example.com", "rahasia123");
        run.tapText("Near me");
        assertEquals("Gedung Sate", page(CctvNearFragment.class).get(0));
    }

    @Test
    public void aUserWhoRefusesTheLocationIsToldGpsIsOffAndNearMeStillLists() throws Exception {
        run = AppRun.launch(server);
        run.tap("btn_continue");
        run.logIn("budi@example.com", "rahasia123");
        // The permissions are denied before CCTV opens, so the screen has to ask for them.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        run.tapText("CCTV");
        // The activity's own request is read back and answered by hand with a denial for both
        // location permissions.
        ShadowActivity.PermissionsRequest asked = shadowOf(run.current).getLastRequestedPermission();
        run.current.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        run.tap("btn_ok"); // the dialog that says the location is needed
        assertEquals("Gps Not Enable", ShadowToast.getTextOfLatestToast());
        run.tapText("Near me");
        assertTrue(page(CctvNearFragment.class).containsAll(List.of("Semanggi", "Bundaran HI"))); // nearest to (0,0) first
    }

    @Test
    public void aMarkedFavouriteIsListedUnderFavoriteUntilUnmarked() throws Exception {
        openCctvAs("budi@example.com", "rahasia123");
        run.tapText("Favorite");
        // The user starts with no favourites, so Bundaran HI must be absent before it is marked.
        assertFalse(page(CctvFavoriteFragment.class).contains("Bundaran HI"));
        run.tapText("All");
        run.tap("btn_favorite"); // the first camera, Bundaran HI
        run.tapText("Favorite");
        assertTrue(page(CctvFavoriteFragment.class).contains("Bundaran HI"));
        // Tapping the same button on the Favorite tab unmarks the camera, and the removal is
        // checked both on screen and in the server's favourites list.
        run.tap("btn_favorite");
        assertFalse(page(CctvFavoriteFragment.class).contains("Bundaran HI"));
        assertFalse(run.serverGet("/api/users/cctv/favorites").contains("Bundaran HI"));
    }

    @Test
    public void aCameraOpensItsDetailWithTheCamerasNearIt() throws Exception {
        AppRun.placeDevice(-6.9025, 107.6188);
        openCctvAs("budi@example.com", "rahasia123");
        run.tap("btn_views"); // Gedung Sate, the first row near Bandung
        assertEquals(GardeVoActivity.class, run.current.getClass());
        // With the device in Bandung, the detail shows its city and the nearby camera Pasteur.
        assertTrue(run.visibleTexts().containsAll(List.of("Bandung", "Pasteur")));
        run.tap("btn_share");
        // The share button starts a chooser, so the shared text is read from the Intent wrapped
        // inside it under EXTRA_INTENT.
        Intent shared = run.outside.get(run.outside.size() - 1).getParcelableExtra(Intent.EXTRA_INTENT);
        // The share link joins the server's base URL and the camera id, 104 for Gedung Sate.
        assertEquals(server.url() + "/share/cctv/104", shared.getStringExtra(Intent.EXTRA_TEXT));
        run.tap("tv_garde_vo_city"); // no maps app here: the place opens as a geo link
        // The opened link is a geo URI whose query starts with a latitude near -6.9.
        assertTrue(run.outside.get(run.outside.size() - 1).getDataString().startsWith("geo:0,0?q=-6.9"));
    }

    @Test
    public void aCameraIsMarkedAsFavouriteFromItsDetail() throws Exception {
        AppRun.placeDevice(-6.9025, 107.6188);
        openCctvAs("budi@example.com", "rahasia123");
        run.tap("btn_views"); // Gedung Sate
        // The button is found on the detail activity by id and clicked directly, and follow runs
        // before the dialog is read.
        run.current.findViewById(R.id.btn_favorite).performClick();
        run.follow();
        assertTrue(run.dialogTexts().contains("CCTV added to favorites"));
        assertTrue(run.serverGet("/api/users/cctv/favorites").contains("Gedung Sate"));
    }

    @Test
    public void aCamerasLinkInTheInboxOpensItsDetail() throws Exception {
        run = AppRun.launch(server);
        run.tap("btn_continue");
        run.logIn("sari@example.com", "premium123"); // Pasteur is a premium camera
        run.tapText("Inbox");
        run.tapText("Pemeliharaan");
        run.tap("tv_more_info"); // cyvaren://cctv/105
        assertEquals(GardeVoActivity.class, run.current.getClass());
        assertTrue(run.visibleTexts().containsAll(List.of("Pasteur", "Bandung")));
    }

    @Test
    public void aFreeUserWatchesTheStreamAfterThePreRollAd() throws Exception {
        AppRun.placeDevice(-6.9025, 107.6188);
        openCctvAs("budi@example.com", "rahasia123");
        run.tap("btn_views"); // Gedung Sate, seen 30 times before
        // Opening the detail raises the server's view count for camera 104 from 30 to 31.
        assertTrue(run.serverGet("/api/cctv/104").contains("\"view_count\":31"));
        run.tap("img_garde_vo");
        assertEquals(AdsExoPlayerActivity.class, run.current.getClass());
        // The server records exactly one served event for promotion 505 once the ad screen is
        // open.
        assertEquals(1, server.promotionCount(505, "served"));
        assertTrue(run.visibleTexts().contains("Skip Ads"));
        // rel_ads skips the ad, which leads on to the player.
        run.tap("rel_ads");
        assertEquals(CctvPlayerActivity.class, run.current.getClass());
        VideoView video = run.current.findViewById(R.id.vid_cctv_player);
        // The player streams the camera's HLS playlist from the server, /media/cctv-104.m3u8 for
        // camera 104.
        assertEquals(server.url() + "/media/cctv-104.m3u8", shadowOf(video).getVideoURIString());
        // A free user's player window carries FLAG_SECURE, which keeps its contents out of
        // screenshots and screen capture.
        assertTrue((run.current.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
        run.tap("btn_started"); // recording is premium only
        assertTrue(run.dialogTexts().contains("Subscribe to watch this CCTV."));
        // outside collects the intents sent out of the app; staying empty shows that no capture
        // consent was requested.
        assertTrue(run.outside.isEmpty());
    }

    @Test
    public void aFreeUserMarkingAPremiumCameraIsAskedToSubscribe() throws Exception {
        openCctvAs("budi@example.com", "rahasia123");
        // scrollToPosition(2) and follow lay out the third row and its neighbours, and the loop
        // searches only those attached children for Tol Cawang.
        androidx.recyclerview.widget.RecyclerView list = pageView(CctvListFragment.class).findViewById(R.id.recycler_data_list);
        list.scrollToPosition(2);
        run.follow();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppRun.textsIn(list.getChildAt(i)).contains("Tol Cawang")) list.getChildAt(i).findViewById(R.id.btn_favorite).performClick();
        }
        run.follow();
        assertTrue(run.dialogTexts().contains("Upgrade to premium to unlock this content"));
        // The dialog is dismissed so the check below reads the next one.
        ShadowDialog.getLatestDialog().dismiss();
        AppRun.placeDevice(-6.2466, 106.8697); // at Tol Cawang
        run.tapText("Near me");
        ((ViewGroup) pageView(CctvNearFragment.class).findViewById(R.id.recycler_data_list)).getChildAt(0).findViewById(R.id.btn_favorite).performClick();
        run.follow();
        assertTrue(run.dialogTexts().contains("Subscribe to watch this CCTV."));
        // Neither attempt stored the camera as a favourite on the server.
        assertFalse(run.serverGet("/api/users/cctv/favorites").contains("Tol Cawang"));
    }

    @Test
    public void aVideoPreRollIsReportedAndTheStreamFollowsWhenItEnds() throws Exception {
        server.makeVideo(505); // the promotion for the ad before a camera's stream (view-cctv-ads)
        AppRun.placeDevice(-6.9025, 107.6188);
        openCctvAs("budi@example.com", "rahasia123");
        run.tap("btn_views");
        run.tap("img_garde_vo"); // the clip plays to its end
        assertEquals(CctvPlayerActivity.class, run.current.getClass());
        // A clip that plays to its end is reported once, as a reach event for promotion 505.
        assertEquals(1, server.promotionCount(505, "reach"));
    }

    @Test
    public void withNoPreRollPromotionTheRewardedAdFindsNoFillAndTheStreamOpens() throws Exception {
        server.withdrawPromotion(505); // the promotion for the ad before a camera's stream (view-cctv-ads)
        AppRun.placeDevice(-6.9025, 107.6188);
        openCctvAs("budi@example.com", "rahasia123");
        run.tap("btn_views");
        run.tap("img_garde_vo");
        // With no promotion to fill the ad, the tap goes straight to the player.
        assertEquals(CctvPlayerActivity.class, run.current.getClass());
    }

    @Test
    public void aPremiumUserWatchesWithoutTheScreenLockAndRecordsTheStream() throws Exception {
        AppRun.placeDevice(-6.9025, 107.6188);
        openCctvAs("sari@example.com", "premium123");
        run.tap("btn_views");
        run.tap("img_garde_vo");
        run.tap("rel_ads"); // the ad before the stream, skipped
        assertEquals(CctvPlayerActivity.class, run.current.getClass());
        // A premium player leaves FLAG_SECURE unset, so screen capture is allowed.
        assertEquals(0, run.current.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE);
        run.tap("btn_started");
        // The last outgoing intent is the system's screen capture consent request; feeding
        // RESULT_OK back to the activity starts the recording.
        Intent consent = run.outside.get(run.outside.size() - 1); // the system asks to allow screen capture
        shadowOf(run.current).receiveResult(consent, Activity.RESULT_OK, new Intent());
        run.follow();
        // While recording, stop is shown and start hidden; tapping stop swaps them back.
        assertTrue(run.isShown("btn_stop"));
        assertFalse(run.isShown("btn_started"));
        run.tap("btn_stop");
        assertTrue(run.isShown("btn_started"));
        // The finished recording is stored under MediaStore's external video collection.
        Uri video = ((CctvPlayerActivity) run.current).getRecordingUri();
        assertTrue(String.valueOf(video), video != null && video.toString().startsWith(MediaStore.Video.Media.EXTERNAL_CONTENT_URI.toString()));
    }

    @Test
    public void mySavedRouteIsListedAndDeleted() throws Exception {
        run = AppRun.launch(server);
        run.tap("btn_continue");
        run.logIn("budi@example.com", "rahasia123");
        run.tapText("CCTV Route");
        assertEquals(CctvRouteActivity.class, run.current.getClass());
        // budi's seed route Ke Kantor is listed with its two cameras.
        assertTrue(run.visibleTexts().containsAll(List.of("Ke Kantor", "2 CCTV selected")));
        run.tap("btn_delete");
        // The row's delete button opens a confirm dialog with its own btn_delete, which is clicked
        // on the dialog itself.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btn_delete).performClick();
        run.follow();
        assertTrue(run.visibleTexts().contains("No routes yet"));
    }

    @Test
    public void aPremiumUserMakesARouteFromTwoPlacesAndAPickedCameraAndAddsAnotherCamera() throws Exception {
        makeTheRouteKeBandungAs("sari@example.com", "premium123");
        assertEquals(CctvRouteActivity.class, run.current.getClass());
        assertTrue(run.visibleTexts().containsAll(List.of("Ke Bandung", "1 CCTV selected")));
        // Editing reopens the route with its one camera selected; picking Semanggi adds a second,
        // and saving under the same name keeps it as Ke Bandung.
        run.tap("btn_edit");
        assertTrue(run.visibleTexts().contains("1 CCTV selected"));
        run.tapText("Semanggi"); // its marker, picked too
        run.tap("btn_create_cctv_route"); // Save, under the route's name
        run.tap("btn_save");
        assertEquals(CctvRouteActivity.class, run.current.getClass());
        assertTrue(run.visibleTexts().containsAll(List.of("Ke Bandung", "2 CCTV selected")));
    }

    @Test
    public void aFreeUserWhoHasARouteIsAskedToUpgradeForAnother() throws Exception {
        makeTheRouteKeBandungAs("budi@example.com", "rahasia123"); // budi has Ke Kantor
        // A free user who already has a route gets the upgrade toast on save, and the server keeps
        // no Ke Bandung route.
        assertEquals("Upgrade to premium to unlock this content", ShadowToast.getTextOfLatestToast());
        assertFalse(run.serverGet("/api/users/cctv_routes").contains("Ke Bandung"));
    }

    /** Picks both ends on the route screen, then the Gedung Sate camera on the map, and saves the route as Ke Bandung. */
    private void makeTheRouteKeBandungAs(String email, String password) throws Exception {
        run = AppRun.launch(server);
        run.tap("btn_continue");
        run.logIn(email, password);
        run.tapText("CCTV Route");
        run.tap("btn_add_cctv_route");
        // The two ends are filled by tapping their fields; no place text is typed.
        run.tap("et_start_location");
        run.tap("et_destination_location");
        run.tapText("Gedung Sate"); // its marker, picked
        assertTrue(run.visibleTexts().contains("1 CCTV selected"));
        run.tap("btn_create_cctv_route");
        // Ke Bandungx has 11 characters, so deleting the range 10 to 11 removes only the trailing
        // x and leaves Ke Bandung.
        run.type("edt_route_name", "Ke Bandungx");
        ((EditText) run.view("edt_route_name")).getText().delete(10, 11); // a backspace: Save stays on
        // Save must still be enabled after the edit shortens the name.
        assertTrue(run.view("btn_save").isEnabled());
        run.tap("btn_save");
    }

    @Test
    public void mySavedRouteIsShownButOnlyAPremiumUserMayEditIt() throws Exception {
        run = AppRun.launch(server);
        run.tap("btn_continue");
        run.logIn("budi@example.com", "rahasia123");
        run.tapText("CCTV Route");
        // A free user gets no edit button on the route screen.
        assertFalse(run.isShown("btn_edit"));
        run.tapText("Ke Kantor");
        // The route's detail shows its start address and its two cameras.
        assertTrue(run.visibleTexts().containsAll(List.of("Jl. Melati 7, Jakarta Selatan", "Semanggi", "Bundaran HI")));
        run.tapText("Semanggi"); // its marker opens the camera
        assertEquals(GardeVoActivity.class, run.current.getClass());
    }

    @Test
    public void aGuestIsAskedToSignIn() throws Exception {
        run = AppRun.launch(server);
        run.tap("btn_continue");
        run.tapText("CCTV");
        // A guest opening CCTV sees a sign-in prompt, and btn_sign_in leads to the login screen.
        assertTrue(run.visibleTexts().contains("Sign in to see this page"));
        run.tap("btn_sign_in");
        assertEquals(LoginActivity.class, run.current.getClass());
        // Two back presses leave the login screen and then the CCTV prompt before CCTV Route is
        // tried, and that entry shows a different message.
        run.pressBack();
        run.pressBack();
        run.tapText("CCTV Route");
        assertTrue(run.visibleTexts().contains("Please log in to continue"));
    }
}
