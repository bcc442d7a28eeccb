package profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import backend.StandInServer;
import id.co.cyvaren.presentation.selectlanguage.SelectLanguageActivity;
import id.co.cyvaren.presentation.referralcode.ReferralCodeActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import start.AppRun;

/** The Profile tab's jobs, for a user logged in from the home screen, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {
    private StandInServer server;
    private AppRun run;

    @Before
    public void logIn() throws Exception {
        server = AppRun.server();
        run = AppRun.launch(server);
        run.tap("btn_continue");
        run.logIn("budi@example.com", "rahasia123");
        run.tap("profile_tab");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void notificationPreferencesAreLoadedToggledAndSaved() throws Exception {
        run.tap("lin_settings");
        run.tap("lin_preference");
        assertTrue(run.visibleTexts().contains("Hadiah dan Poin"));
        run.tapText("Hadiah dan Poin");
        run.tap("btn_set_preferences");
        assertTrue(run.dialogTexts().contains("Your preferences have been saved."));
        String saved = run.serverGet("/api/users/preference/notification");
        assertTrue(saved, saved.contains("\"name\":\"reward\",\"display_name\":\"Hadiah dan Poin\"") && saved.matches("(?s).*\"name\":\"reward\"[^}]*\"is_enabled\":false.*"));
    }

    @Test
    public void aRemovedAccountStartsTheAppAfreshAndNoLongerLogsIn() throws Exception {
        run.tap("lin_settings");
        run.tap("lin_remove_account");
        run.tap("btn_remove_account");
        run.tap("btn_yes");
        assertEquals(SelectLanguageActivity.class, run.current.getClass());
        run.tap("btn_continue");
        run.logIn("budi@example.com", "rahasia123");
        assertTrue(run.dialogTexts().contains("Wrong email/phone or password"));
    }

    @Test
    public void anEditedNameIsSavedToTheServer() throws Exception {
        run.tap("lin_edit_profile");
        assertTrue(run.visibleTexts().contains("17 May 1990"));
        run.type("tiet_fullname", "Budi Santosa");
        run.tap("btn_save");
        assertTrue(run.dialogTexts().contains("Your profile has been updated."));
        String profile = run.serverGet("/api/users/profile");
        assertTrue(profile, profile.contains("\"name\":\"Budi Santosa\"") && profile.contains("\"date_of_birth\":\"1990-05-17\""));
    }

    @Test
    public void theReferralCodeScreenShowsMineAndAppliesAFriendsButNotMine() throws Exception {
        run.tap("lin_referral_code");
        assertEquals(ReferralCodeActivity.class, run.current.getClass());
        assertTrue(run.visibleTexts().contains("BUDI01"));

        run.type("ed_code", "BUDI01");
        run.tap("btn_apply");
        assertTrue(run.visibleTexts().contains("You cannot use your own referral code"));

        run.type("ed_code", "SARI22");
        run.tap("btn_apply");
        assertTrue(run.dialogTexts().toString(), run.dialogTexts().contains("Referral code applied."));
    }
}
