/*
 * Exercises the Profile tab end to end under Robolectric. Each test gets a fresh server and app
 * launch, continues past the start screen, logs in and opens the tab, then drives views by
 * resource id name through AppRun. Results are checked both on screen and in what the server
 * stored, and stopServer shuts the server after each test so no state carries over. Intents
 * leaving the app are read from run.outside, and dialogs from ShadowDialog or run.dialogTexts.
 * Helpers resolve view ids, find a showing dialog by its text, wait for a dialog, and render QR
 * code photos for the camera.
 */
package profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.RatingBar;
import app.datepicker.DateDialog;

import app.common.ImageFileCreator;
import backend.StandInServer;
import id.co.cyvaren.presentation.selectlanguage.SelectLanguageActivity;
import id.co.cyvaren.presentation.main.MainActivity;
import id.co.cyvaren.presentation.referralcode.ReferralCodeActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.nio.file.Files;
import java.util.Optional;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;
import start.AppRun;

/** The Profile tab's jobs, for a user logged in from the home screen, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {
    private StandInServer server;
    private AppRun run;

    @Before
    public void logIn() throws Exception {
        // A new server per test, so data one test changes, such as a removed account or a new
        // avatar, never reaches another.
        server = AppRun.server();
        run = AppRun.launch(server);
        run.tap("btn_continue");
        run.logIn("budi@example.com", "rahasia123");
        // Added to the shadow sensor manager before the tab opens; the camera test looks it up
        // with getDefaultSensor and feeds it a reading.
        Shadows.shadowOf(run.current.getSystemService(SensorManager.class)).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        run.tap("profile_tab");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void theFiftiethStartAsksForARatingThatOpensTheStore() throws Exception {
        // Writes the start counter straight into the app's preferences file so that only two more
        // launches are needed; by the test's own counting each launch adds one, turning 48 into 49
        // and then 50. commit() rather than apply() puts the value on disk before the next launch
        // reads it.
        run.current.getSharedPreferences("Locale.Cyvaren", 0).edit().putInt("KEY_PREF_OPEN_COUNT", 48).commit();
        run = AppRun.launch(server); // the 49th start: no prompt
        assertTrue(shownDialog("Enjoying the app? Rate us").isEmpty());
        run = AppRun.launch(server); // the 50th (the promotion pop-up comes over it)
        Dialog prompt = shownDialog("Enjoying the app? Rate us").get();
        prompt.findViewById(id("btn_rating_ok")).performClick(); // no star given: nothing happens
        run.follow();
        // With no rating set, the OK button sends nothing outside the app, so the list of outside
        // intents stays empty.
        assertTrue(run.outside.isEmpty());
        ((RatingBar) prompt.findViewById(id("rating_bar"))).setRating(5);
        // After five stars the same button opens the store page, which is checked as the first
        // outside intent.
        prompt.findViewById(id("btn_rating_ok")).performClick();
        run.follow();
        assertEquals("market://details?id=id.co.cyvaren", run.outside.get(0).getDataString());
    }

    /**
     * ShadowDialog keeps every dialog shown during the test, so only dialogs still showing count.
     * The text is matched against every text in the dialog's view tree, and an empty Optional
     * means no such dialog is up.
     */
    private static Optional<Dialog> shownDialog(String text) {
        return ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.isShowing() && AppRun.textsIn(d.getWindow().getDecorView()).contains(text)).findFirst();
    }

    @Test
    public void aNewReleaseAsksToUpdateFromTheStore() throws Exception {
        // Checked before publishing, so the prompt is known to come from the new release and not
        // from the first launch.
        assertTrue(shownDialog("A new version of the app is available. Please update to keep using it.").isEmpty());
        // Publishes a newer release on the server; the next launch must see it and raise the
        // update prompt.
        server.publishAndroidVersion(113, "3.4.0");
        run = AppRun.launch(server);
        Dialog prompt = shownDialog("A new version of the app is available. Please update to keep using it.").get();
        ((androidx.appcompat.app.AlertDialog) prompt).getButton(Dialog.BUTTON_POSITIVE).performClick();
        run.follow();
        assertEquals("market://details?id=id.co.cyvaren", run.outside.get(0).getDataString());
    }

    /**
     * Looks up an id by its resource name in the current activity's package; getIdentifier returns
     * 0 for an unknown name, and findViewById then yields null.
     */
    private int id(String name) {
        return run.current.getResources().getIdentifier(name, "id", run.current.getPackageName());
    }

    @Test
    public void aPremiumUserSeesTheBadgeOnTheProfileTabAndAFreeUserDoesNot() throws Exception {
        assertTrue(!run.isShown("img_premium")); // budi has no subscription
        // Logs out and signs in with a premium account, so the badge is compared on the same tab.
        run.tap("lin_logout");
        run.logIn("sari@example.com", "premium123");
        run.tap("profile_tab");
        assertTrue(run.isShown("img_premium"));
    }

    @Test
    public void aPickedPhotoBecomesTheAvatarUnlessItIsOverTwoMegabytes() throws Exception {
        run.tap("img_edit_avatar");
        run.tap("btn_gallery");
        // The gallery pick is the latest outside intent.
        Intent pick = run.outside.get(run.outside.size() - 1);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The gallery holds one photo; the pick answers with its media row, whose file the app reads
        ContentValues row = new ContentValues();
        row.put(MediaStore.Images.Media.DISPLAY_NAME, "photo.jpg");
        row.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        Uri photo = run.current.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
        File picked;
        // The app reads the photo from the file behind its media row, so the test asks the content
        // resolver for that row's DATA path and writes the photo bytes there.
        try (Cursor media = run.current.getContentResolver().query(photo, new String[] {MediaStore.Images.Media.DATA}, null, null, null)) {
            media.moveToFirst();
            picked = new File(media.getString(0));
        }
        // Creates the folder so that the write below can succeed.
        picked.getParentFile().mkdirs();
        // 2 * 1024 * 1024 + 1 = 2,097,153 zero bytes, one byte over the 2 MB limit, so the app
        // must refuse the file with a toast and upload nothing.
        Files.write(picked.toPath(), new byte[2 * 1024 * 1024 + 1]);
        // Hands the result to the activity as if the gallery had answered with the photo's URI.
        Shadows.shadowOf(run.current).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        run.follow();
        assertEquals("The image is too large. Choose one under 2 MB.", ShadowToast.getTextOfLatestToast());
        // No avatar path appears in the server's profile after the refused pick.
        assertFalse(run.serverGet("/api/users/profile").contains("/api/avatars/1-"));

        // The same file, now only a few bytes long, goes through the same pick again and this time
        // must be uploaded.
        Files.write(picked.toPath(), new byte[] {(byte) 0xff, (byte) 0xd8, (byte) 0xff, (byte) 0xe0, 0, 16, 'J', 'F', 'I', 'F', 0, (byte) 0xff, (byte) 0xd9});
        run.tap("img_edit_avatar");
        run.tap("btn_gallery");
        pick = run.outside.get(run.outside.size() - 1);
        Shadows.shadowOf(run.current).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        run.follow();
        assertTrue(run.serverGet("/api/users/profile").contains("/api/avatars/1-"));
    }

    @Test
    public void aPhotoTakenWithTheCameraBecomesTheAvatarOnceTheCameraIsAllowed() throws Exception {
        // A resolvable camera activity for ACTION_IMAGE_CAPTURE, so the app finds an app that can
        // take the picture.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "com.example.camera.Capture";
        Shadows.shadowOf(run.current.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        Sensor accelerometer = run.current.getSystemService(SensorManager.class).getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // A reading of -9.81 on the y axis is a phone held upside down; the capture request is
        // then expected to ask for portrait.
        Shadows.shadowOf(run.current.getSystemService(SensorManager.class))
                .sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] {0, -9.81f, 0}).build()); // held upside down
        // Denied first, so the first camera tap ends in a permission request.
        Shadows.shadowOf(run.current.getApplication()).denyPermissions(android.Manifest.permission.CAMERA);
        run.tap("img_edit_avatar");
        run.tap("btn_camera");
        org.robolectric.shadows.ShadowActivity.PermissionsRequest ask = Shadows.shadowOf(run.current).getLastRequestedPermission();
        // Robolectric does not answer the request by itself, so the test delivers the denial using
        // the request's own code and permissions.
        run.current.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
        run.follow();
        assertEquals("Camera permission is needed to take a picture.", ShadowToast.getTextOfLatestToast());
        // Once the permission is granted, the same taps reach the capture intent.
        Shadows.shadowOf(run.current.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        run.tap("img_edit_avatar");
        run.tap("btn_camera");
        Intent capture = run.outside.get(run.outside.size() - 1);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // -1 is the fallback when the extra is absent, so a missing extra fails the check.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, capture.getIntExtra("android.intent.extra.screenOrientation", -1));
        // The app chose the capture file and kept its path in ImageFileCreator.currentPhotoPath;
        // the test writes the picture there, as a camera would.
        Files.write(new File(ImageFileCreator.currentPhotoPath).toPath(), new byte[] {(byte) 0xff, (byte) 0xd8, (byte) 0xff, (byte) 0xd9});
        // The result carries no data intent, because the picture is already in the file.
        Shadows.shadowOf(run.current).receiveResult(capture, Activity.RESULT_OK, null);
        run.follow();
        assertTrue(run.serverGet("/api/users/profile").contains("/api/avatars/1-"));
    }

    @Test
    public void aLinkedWebIsListedAndDisconnected() throws Exception {
        // The linked-web page lists the browser the server has on record for this account.
        run.tap("lin_link_web");
        assertTrue(run.visibleTexts().contains("Chrome (Windows)"));
        run.tap("bt_sign_out");
        run.tap("btn_allow");
        // Signing out and confirming leaves the connection marked disconnected on the server.
        assertTrue(run.serverGet("/api/v1/web-connect").contains("\"status\":\"disconnected\""));
    }

    /** The camera shows a page's QR code: the test gives the camera stand-in a photo of one. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aWebIsLinkedByScanningItsQrCodeAndAnUnknownCodeIsRefused() throws Exception {
        // The camera reads its frame from the file named by this system property. A blank page
        // comes first, so the first scan finds no code.
        run.tap("lin_link_web");
        System.setProperty("cyvaren.camera.frame", qrPhoto(null).getPath());
        try {
            run.tap("bt_link_to_web");
            run.tap("btn_ok"); // the prompt to aim at the code, once the camera is allowed; it sees no code yet
            // The frame changes while the camera is scanning, and awaitDialog gives the scan time
            // to pick up the new code.
            System.setProperty("cyvaren.camera.frame", qrPhoto("WEB-0000").getPath());
            // A code the server does not know is refused, and the server's message appears in the
            // dialog.
            assertTrue(awaitDialog("Device failed to connect").contains("This code is unknown or already used"));
            run.tap("btn_ok");
            // A code the server knows links a new browser, which then shows in the list.
            System.setProperty("cyvaren.camera.frame", qrPhoto("WEB-9XPL").getPath());
            run.tap("bt_link_to_web");
            run.tap("btn_ok");
            awaitDialog("Device connected");
            run.tap("btn_ok");
        } finally {
            // Cleared in finally, so a failed step does not leave a frame behind for later tests.
            System.clearProperty("cyvaren.camera.frame");
        }
        assertTrue(run.visibleTexts().contains("Safari (macOS)"));
    }

    private List<String> awaitDialog(String title) throws Exception {
        // Up to ten rounds of run.follow() let the scan and its server call finish; the loop stops
        // as soon as the title shows.
        for (int i = 0; i < 10 && !run.dialogTexts().contains(title); i++) run.follow();
        // On failure the message lists the dialog texts that were shown instead.
        assertTrue(run.dialogTexts().toString(), run.dialogTexts().contains(title));
        return run.dialogTexts();
    }

    /** A photo of a page showing a QR code that holds the text; a blank page for null. */
    private static File qrPhoto(String text) throws Exception {
        // For null, a fresh 240 by 240 matrix with no module set renders as a white page;
        // otherwise the text is encoded at 240 by 240 pixels.
        BitMatrix code = text == null ? new BitMatrix(240) : new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        Bitmap photo = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 240; x++) {
            // One pixel per matrix cell: each set module becomes black and each unset one white.
            for (int y = 0; y < 240; y++) photo.setPixel(x, y, code.get(x, y) ? Color.BLACK : Color.WHITE);
        }
        File file = File.createTempFile("qr-code", ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Relies on the test's NATIVE graphics mode, under which Bitmap keeps real pixel data
            // for setPixel and compress.
            photo.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return file;
    }

    @Test
    public void notificationPreferencesAreLoadedToggledAndSaved() throws Exception {
        run.tap("lin_settings");
        run.tap("lin_preference");
        // The reward category is loaded from the server, and tapping it toggles it off before
        // saving.
        assertTrue(run.visibleTexts().contains("Hadiah dan Poin"));
        run.tapText("Hadiah dan Poin");
        run.tap("btn_set_preferences");
        assertTrue(run.dialogTexts().contains("Your preferences have been saved."));
        String saved = run.serverGet("/api/users/preference/notification");
        // (?s) lets . cross line breaks, and [^}]* keeps the search inside one JSON object, so the
        // false must belong to the reward entry and not to a later one.
        assertTrue(saved, saved.contains("\"name\":\"reward\",\"display_name\":\"Hadiah dan Poin\"") && saved.matches("(?s).*\"name\":\"reward\"[^}]*\"is_enabled\":false.*"));
    }

    @Test
    public void aSessionTheServerEndedRefusesSavesWithItsMessageAndThenLeadsBackToTheStartAsAGuest() throws Exception {
        run.tap("lin_edit_profile");
        // Ends the session on the server outside the app, using the token the app stored, so the
        // app still believes it is logged in.
        java.net.HttpURLConnection logout = (java.net.HttpURLConnection) new java.net.URL(server.url() + "/api/users/logout").openConnection();
        logout.setRequestMethod("POST");
        logout.setRequestProperty("Authorization", "Bearer " + run.current.getSharedPreferences("Locale.Cyvaren", 0).getString("KEY_PREF_API_TOKEN", null));
        assertEquals(200, logout.getResponseCode());
        run.tap("btn_save");
        // The save is refused with the server's message.
        assertTrue(run.dialogTexts().toString(), run.dialogTexts().contains("Please sign in first"));
        // The save button stays enabled after the refusal, so the user can try again.
        assertTrue(run.current.findViewById(run.current.getResources().getIdentifier("btn_save", "id", run.current.getPackageName())).isEnabled());
        // Kept so the check below can show that the next screen raises its own dialog rather than
        // leaving this one up.
        Dialog refused = ShadowDialog.getLatestDialog();

        run.pressBack();
        run.tap("lin_settings");
        run.tap("lin_preference");
        assertTrue(run.dialogTexts().toString(), run.dialogTexts().contains("Please sign in first"));
        assertTrue(ShadowDialog.getLatestDialog() != refused);
        run.pressBack();
        run.pressBack();
        // After backing out of both screens, the session is gone, so the edit-profile entry leads
        // to the main screen as a guest.
        run.tap("lin_edit_profile");
        assertEquals(MainActivity.class, run.current.getClass());
        assertTrue(run.visibleTexts().contains("Welcome, guest"));
    }

    @Test
    public void scrollingTheProfileDownHidesTheMainNavigationAndTheTopBringsItBack() throws Exception {
        android.view.View navigation = run.current.findViewById(id("nav_view"));
        android.view.View profile = run.current.findViewById(id("nested_scroll_profile"));
        assertTrue(navigation.isShown());
        // Scrolls 120 pixels down; follow() lets the scroll listener run before the checks.
        profile.scrollTo(0, 120);
        run.follow();
        // Confirms the content really moved, so a hidden navigation bar can only come from the
        // scroll.
        assertTrue("the profile scrolled", profile.getScrollY() > 0);
        assertTrue(!navigation.isShown());
        profile.scrollTo(0, 0);
        run.follow();
        assertTrue(navigation.isShown());
    }

    @Test
    public void theSettingsOpenTheAboutAndContactPagesThatTheAppShips() throws Exception {
        run.tap("lin_settings");
        // Each row holds the settings entry to tap, the asset page the WebView should load, and
        // the heading that page must contain.
        for (String[] page : new String[][] {{"lin_about", "about.html", "About us"}, {"lin_contact", "contact.html", "Contact us"}}) {
            run.tap(page[0]);
            android.webkit.WebView web = run.current.findViewById(run.current.getResources().getIdentifier("wv_settings", "id", run.current.getPackageName()));
            assertEquals("file:///android_asset/" + page[1], Shadows.shadowOf(web).getLastLoadedUrl());
            // Reads the shipped asset directly, since the shadow WebView only records the URL and
            // renders nothing.
            try (java.io.InputStream in = run.current.getAssets().open(page[1])) {
                assertTrue(new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8).contains("<h1>" + page[2] + "</h1>"));
            }
            run.pressBack();
        }
    }

    @Test
    public void aRemovedAccountStartsTheAppAfreshAndNoLongerLogsIn() throws Exception {
        run.tap("lin_settings");
        run.tap("lin_remove_account");
        run.tap("btn_remove_account");
        // After two confirmations the app starts over at language selection.
        run.tap("btn_yes");
        assertEquals(SelectLanguageActivity.class, run.current.getClass());
        run.tap("btn_continue");
        run.logIn("budi@example.com", "rahasia123");
        // The server no longer accepts the old credentials.
        assertTrue(run.dialogTexts().contains("Wrong email/phone or password"));
    }

    @Test
    public void anEditedNameAndBirthDateAreSavedToTheServer() throws Exception {
        run.tap("lin_edit_profile");
        // The birth date the server holds, formatted for display.
        assertTrue(run.visibleTexts().contains("17 May 1990"));
        run.type("tiet_fullname", "Budi Santosa");
        run.tap("tiet_dob");
        DateDialog picker = (DateDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so month 1 is February: the screen shows 3 February
        // 1991 and the server stores 1991-02-03.
        picker.getDatePicker().updateDate(1991, 1, 3);
        picker.getButton(Dialog.BUTTON_POSITIVE).performClick();
        run.follow();
        assertTrue(run.visibleTexts().contains("3 February 1991"));
        run.tap("btn_save");
        assertTrue(run.dialogTexts().contains("Your profile has been updated."));
        String profile = run.serverGet("/api/users/profile");
        assertTrue(profile, profile.contains("\"name\":\"Budi Santosa\"") && profile.contains("\"date_of_birth\":\"1991-02-03\""));
    }

    @Test
    public void indonesianChosenInSettingsRestartsTheAppAndTheServersMessagesFollow() throws Exception {
        run.tap("lin_settings");
        run.tap("lin_change_language");
        // Saving a new language restarts the app into the main screen, which the next check
        // confirms.
        run.tap("rb_indonesia");
        run.tap("btn_save");
        assertEquals(MainActivity.class, run.current.getClass());
        run.tap("profile_tab");
        run.tap("lin_referral_code");
        run.type("ed_code", "BUDI01");
        run.tap("btn_apply");
        // Applying one's own code is refused, and the refusal comes from the server in Indonesian.
        assertTrue(run.visibleTexts().contains("Tidak bisa memakai kode referral sendiri"));
    }

    @Test
    public void theReferralCodeScreenShowsMineAndAppliesAFriendsButNotMine() throws Exception {
        run.tap("lin_referral_code");
        assertEquals(ReferralCodeActivity.class, run.current.getClass());
        assertTrue(run.visibleTexts().contains("BUDI01"));
        run.tap("img_copy_code");
        // Copying puts the code alone on the clipboard.
        assertEquals("BUDI01", run.current.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString());
        run.tap("img_share");
        // The share goes out wrapped, as a chooser does, with the real share intent under
        // EXTRA_INTENT.
        Intent shared = run.outside.get(run.outside.size() - 1).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Join Cyvaren with my referral code BUDI01 and get 50 bonus points!", shared.getStringExtra(Intent.EXTRA_TEXT));

        run.type("ed_code", "BUDI01");
        run.tap("btn_apply");
        // The user's own code is refused on screen, while a friend's code passes with a dialog.
        assertTrue(run.visibleTexts().contains("You cannot use your own referral code"));

        run.type("ed_code", "SARI22");
        run.tap("btn_apply");
        assertTrue(run.dialogTexts().toString(), run.dialogTexts().contains("Referral code applied."));
    }
}
