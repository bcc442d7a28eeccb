/*
 * Checks the launcher start through AppRun: the language screen on a first start, the main screen
 * on later ones, a start that goes on when notifications are refused, and a language choice that
 * holds across screens until it is changed in settings. Each test starts its own server and stops
 * it in finally. Launches within one test share the same Application, and with it the preferences
 * the first launch wrote.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;

import backend.StandInServer;
import id.co.cyvaren.presentation.main.MainActivity;
import id.co.cyvaren.presentation.selectlanguage.SelectLanguageActivity;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The app starts from its launcher: language choice on the first start, the main screen after. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void firstStartAsksForTheLanguageThenLaterStartsOpenTheMainScreen() throws Exception {
        StandInServer server = AppRun.server();
        try {
            // With no saved choice, the launcher leads to the language screen; continuing stores
            // the choice and opens the main screen.
            AppRun first = AppRun.launch(server);
            assertEquals(SelectLanguageActivity.class, first.current.getClass());
            first.tap("btn_continue");
            assertEquals(MainActivity.class, first.current.getClass());

            // A second launch in the same test sees the stored choice and goes straight to the
            // main screen.
            AppRun again = AppRun.launch(server);
            assertEquals(MainActivity.class, again.current.getClass());
            assertFalse(ShadowToast.showedToast("Please sign in first")); // a guest's home asks for the cameras it viewed too
        } finally {
            server.stop();
        }
    }

    @Test
    public void aStartGoesOnWhenNotificationsAreRefused() throws Exception {
        StandInServer server = AppRun.server();
        try {
            AppRun run = AppRun.launch(server);
            run.tap("btn_continue");
            Application app = RuntimeEnvironment.getApplication();
            // Notifications are refused only after the language step, so the relaunch reaches the
            // screen that asks for them.
            shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS);
            run.open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
            // The request the current activity made last is answered with a single
            // PERMISSION_DENIED result for its request code.
            ShadowActivity.PermissionsRequest asked = shadowOf(run.current).getLastRequestedPermission();
            run.current.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
            // Calling onRequestPermissionsResult directly does not run the looper, so follow lets
            // the app act on the refusal and move on.
            run.follow();
            assertEquals(MainActivity.class, run.current.getClass());
        } finally {
            server.stop();
        }
    }

    @Test
    public void bahasaIndonesiaChosenAtTheFirstStartShowsTheScreensInIndonesianUntilEnglishIsChosenInSettings() throws Exception {
        StandInServer server = AppRun.server();
        try {
            AppRun run = AppRun.launch(server);
            // The Indonesian radio button is chosen before continuing, and every later screen is
            // checked in that language.
            run.tap("rb_indonesia");
            run.tap("btn_continue");
            assertTrue(run.visibleTexts().containsAll(List.of("Selamat datang, Tamu", "Promo", "Loyalti", "Beranda", "Profil")));
            assertFalse(run.visibleTexts().contains("Promotions")); // the home menu's labels, read from the application's strings
            run.tap("card_anonim_user");
            assertTrue(run.visibleTexts().containsAll(List.of("Lupa kata sandi?", "Masuk", "Daftar")));
            run.logIn("budi@example.com", "rahasia123");
            // Each row holds the home label to tap, then the texts its screen must show; pressBack
            // returns to the home screen before the next row.
            String[][] areas = {{"CCTV", "Semua", "Terdekat"}, {"Wi-Fi", "Cari", "Cara penggunaan"}, {"Loyalti", "Hadiah", "Lainnya"},
                    {"Promo", "Lihat selengkapnya"}};
            for (String[] area : areas) {
                run.tapText(area[0]);
                List<String> shown = run.visibleTexts();
                // The failure message carries the area and everything shown, to tell which screen
                // lacked which text.
                assertTrue(area[0] + ": " + shown, shown.containsAll(List.of(area).subList(1, area.length)));
                run.pressBack();
            }
            run.tap("profile_tab");
            assertTrue(run.visibleTexts().containsAll(List.of("Ubah profil", "Pengaturan")));
            // Profile, then settings, then the language screen, where English is saved.
            run.tap("lin_settings");
            run.tap("lin_change_language");
            run.tap("rb_english");
            run.tap("btn_save");
            // The home labels read English right after saving, without a new launch.
            assertTrue(run.visibleTexts().containsAll(List.of("Promotions", "Loyalty", "Home", "Profile")));
            run.tap("profile_tab");
            assertTrue(run.visibleTexts().containsAll(List.of("Edit profile", "Settings")));
        } finally {
            server.stop();
        }
    }
}
