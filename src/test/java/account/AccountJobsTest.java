/*
 * Drives the app's account flows under Robolectric against a StandInServer: logging in and out,
 * signing up with an SMS code and a referral code, and resending an expired code. It also covers
 * Facebook and Google sign-in, forgotten and changed passwords, and a changed phone number. Each
 * test gets a server and a launched app from startApp, and stopServer ends that server afterwards.
 * Screens are driven by view id through AppRun. Checks read the current activity, visible and
 * dialog texts, toasts and the server's own state.
 */
package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import androidx.appcompat.app.AlertDialog;
import backend.StandInServer;
import id.co.cyvaren.presentation.changepassword.ChangePasswordActivity;
import id.co.cyvaren.presentation.forgotpassword.ForgotPasswordActivity;
import id.co.cyvaren.presentation.landing.LandingSignInActivity;
import id.co.cyvaren.presentation.login.LoginActivity;
import id.co.cyvaren.presentation.main.MainActivity;
import id.co.cyvaren.presentation.register.v2.RegisterActivityV2;
import id.co.cyvaren.presentation.verifyotp.VerifyOtpActivity;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import start.AppRun;

/** The account jobs, each from the screen that the app opens it from, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * The tests read the codes this server sent through lastOtp, and one test ages them; run
     * drives the app against it.
     */
    private StandInServer server;
    private AppRun run;

    /**
     * Runs before every test, so each test body starts on the screen reached after btn_continue is
     * tapped.
     */
    @Before
    public void startApp() throws Exception {
        server = AppRun.server();
        run = AppRun.launch(server);
        run.tap("btn_continue");
    }

    /**
     * JUnit runs this after every test, failing ones included, so a server is not left running
     * into the next test.
     */
    @After
    public void stopServer() {
        server.stop();
    }

    /** The rest of the register form, then the SMS code is asked for. */
    private void completeTheFormAndAskForACode() throws Exception {
        // The number is typed in local form, but the tests read its code with
        // lastOtp("6281399990000"). The leading 0 gives way to 62, so 081399990000 is looked up as
        // 6281399990000.
        run.type("edt_phone_number", "081399990000");
        run.type("edt_birthday", "5 January 1990");
        run.type("edt_gender", "Female");
        // The same value goes into both fields so the confirmation matches; the sign-up tests
        // later log in with exactly Rahasia456.
        run.type("edt_password", "Rahasia456");
        run.type("edt_confirm_password", "Rahasia456");
        run.tap("btn_submit");
        run.tap("btn_allow");
    }

    @Test
    public void anUnverifiedPhoneIsVerifiedByCodeAndTheLoginGoesOn() throws Exception {
        run.logIn("dewi@example.com", "rahasia789"); // seeded with her phone not verified
        assertTrue(run.dialogTexts().contains("Please verify your phone number"));
        run.tap("btn_verify_phone_number");
        // The number is typed with a plus sign, yet its code is looked up under the bare digits
        // 6281311112222 on the next lines.
        run.type("edt_phone_number", "+6281311112222");
        run.tap("btn_change_phone");
        run.type("pv_otp", server.lastOtp("6281311112222"));
        // A correct code alone ends on MainActivity; the test does not log in a second time.
        assertEquals(MainActivity.class, run.current.getClass());
        assertTrue(run.visibleTexts().contains("Dewi Lestari"));
    }

    @Test
    public void anUnverifiedEmailIsRefusedAndItsVerificationEmailIsSentAgain() throws Exception {
        run.logIn("eko@example.com", "rahasia456"); // seeded with an email only, not verified
        assertEquals(LoginActivity.class, run.current.getClass());
        assertTrue(run.dialogTexts().contains("Your email is not verified yet."));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        // The positive button asks for the verification email again. follow is called before the
        // toast is read, and the toast is what the test checks.
        run.follow();
        assertEquals("Check your email to activate your account.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aGuestIsAskedToSignInForTheInbox() throws Exception {
        run.tap("inbox_tab");
        // A guest who taps the inbox tab is sent to LandingSignInActivity instead of the inbox.
        assertEquals(LandingSignInActivity.class, run.current.getClass());
        run.tap("btn_sign_in");
        run.logIn("budi@example.com", "rahasia123");
        assertEquals(MainActivity.class, run.current.getClass());
        assertTrue(run.visibleTexts().contains("Budi Santoso"));
    }

    @Test
    public void logInRefusesAWrongPasswordAndAnEmptyFieldThenLogsInAndOut() throws Exception {
        run.logIn("budi@example.com", "salah");
        assertEquals(LoginActivity.class, run.current.getClass());
        // The dialog texts are passed as the failure message, so a failing run shows what the
        // dialog actually said.
        assertTrue(run.dialogTexts().toString(), run.dialogTexts().contains("Wrong email/phone or password"));
        // Clearing only the password and submitting again shows the required-field error.
        run.type("edt_password", "");
        run.tap("btn_login");
        assertTrue(run.visibleTexts().contains("This field is required"));

        run.logIn("budi@example.com", "rahasia123");
        assertEquals(MainActivity.class, run.current.getClass());
        assertTrue(run.visibleTexts().contains("Budi Santoso"));
        // The token the app stored in its Locale.Cyvaren preferences is read back so the server
        // can be asked about it directly.
        String token = RuntimeEnvironment.getApplication().getSharedPreferences("Locale.Cyvaren", Context.MODE_PRIVATE)
                .getString("KEY_PREF_API_TOKEN", null);
        // A 200 while logged in and a 401 after logout below show that logging out ends the token
        // on the server too, not only in the app.
        assertEquals(200, profileStatus(token));

        run.tap("profile_tab");
        run.tap("lin_logout");
        assertTrue(run.visibleTexts().contains("Welcome, guest"));
        assertEquals(401, profileStatus(token));
    }

    /**
     * Returns the status of a GET to /api/users/profile with the token as a bearer. A null token
     * is sent as the text "Bearer null" through string concatenation.
     */
    private int profileStatus(String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "/api/users/profile").openConnection();
        c.setRequestProperty("Authorization", "Bearer " + token);
        return c.getResponseCode();
    }

    @Test
    public void signUpRefusesATakenEmailAndAWrongCodeThenVerifiesThePhoneAndLogsIn() throws Exception {
        run.tap("card_anonim_user");
        run.tap("btn_sign_up");
        run.tap("btn_reject"); // the terms turned down: no sign-up
        assertEquals(LoginActivity.class, run.current.getClass());
        run.tap("btn_sign_up");
        run.tap("btn_agree");
        run.type("edt_email", "budi@example.com");
        // The taken-email message appears as soon as the address is typed, before the form is
        // submitted.
        assertTrue(run.visibleTexts().contains("This email is already registered."));
        run.type("edt_name", "Rina Wati");
        run.type("edt_email", "rina@example.com");
        completeTheFormAndAskForACode();
        assertEquals(VerifyOtpActivity.class, run.current.getClass());

        // Picks a code that cannot be the real one: if the last code sent is 000000 it types
        // 111111, otherwise it types 000000.
        run.type("pv_otp", "000000".equals(server.lastOtp("6281399990000")) ? "111111" : "000000");
        assertTrue(run.dialogTexts().contains("Wrong code"));
        run.type("pv_otp", server.lastOtp("6281399990000"));
        // Sign-up ends on the login screen with the new email shown, and a separate login is
        // needed to reach MainActivity.
        assertEquals(LoginActivity.class, run.current.getClass());
        assertTrue(run.visibleTexts().contains("rina@example.com"));

        run.logIn("rina@example.com", "Rahasia456");
        assertEquals(MainActivity.class, run.current.getClass());
        assertTrue(run.visibleTexts().contains("Rina Wati"));
    }

    @Test
    public void signUpRefusesAnUnknownReferralCodeAndRegistersWithAKnownOne() throws Exception {
        run.tap("card_anonim_user");
        run.tap("btn_sign_up");
        run.tap("btn_agree");
        run.type("edt_name", "Rina Wati");
        run.type("edt_email", "rina@example.com");
        run.type("edt_referral_code", "NOPE99"); // checked as typed, but quietly
        // No error shows after the unknown code is typed; the error appears once iv_check is
        // tapped.
        assertFalse(run.visibleTexts().contains("This referral code is not valid."));
        run.tap("iv_check");
        assertTrue(run.visibleTexts().contains("This referral code is not valid."));
        // Typing a known code makes the error go away.
        run.type("edt_referral_code", "BUDI01");
        assertFalse(run.visibleTexts().contains("This referral code is not valid."));
        completeTheFormAndAskForACode();
        run.type("pv_otp", server.lastOtp("6281399990000"));
        assertEquals(LoginActivity.class, run.current.getClass());
        assertEquals("Congrats! you got 150 points.", ShadowToast.getTextOfLatestToast()); // 100 for joining, 50 for the code

        run.logIn("rina@example.com", "Rahasia456");
        // The balance is checked on the server after login, by matching the raw JSON text for a
        // point_balance of 150.
        assertTrue(run.serverGet("/api/users/points/balance").contains("\"point_balance\":150"));
    }

    @Test
    public void anExpiredCodeIsRefusedAndTheCodeSentAgainAfterTheCountdownVerifies() throws Exception {
        run.tap("card_anonim_user");
        run.tap("btn_sign_up");
        run.tap("btn_agree");
        run.type("edt_name", "Rina Wati");
        run.type("edt_email", "rina@example.com");
        completeTheFormAndAskForACode();
        String first = server.lastOtp("6281399990000");
        // Tapped while the countdown still runs, the label sends nothing: the last code stays the
        // first one.
        run.tap("tv_counter_timer");
        assertEquals(first, server.lastOtp("6281399990000"));

        // Ages the codes the server holds, so the first code is expired by the time it is typed.
        server.ageOtps(301);
        // Advances the main looper's clock by 60 seconds, which is enough here for the countdown
        // to end and the resend label to show.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        run.follow();
        assertTrue(run.visibleTexts().contains("Resend code"));
        run.type("pv_otp", first);
        // The first code is refused as expired, even though it is the one the server sent for this
        // number.
        assertTrue(run.dialogTexts().contains("The code has expired, request a new one"));
        run.tap("tv_counter_timer");
        String second = server.lastOtp("6281399990000");
        // A resend after the countdown yields a different code, and that code completes the
        // sign-up.
        assertNotEquals(first, second);
        run.type("pv_otp", second);
        assertEquals(LoginActivity.class, run.current.getClass());
    }

    @Test
    public void aNewFacebookAccountSignsUpThenSignsInWithFacebook() throws Exception {
        // The test relies on this property as the email of the signed-in account, which the
        // register form then shows. The finally block clears it, so no later test in the same run
        // sees it.
        System.setProperty("cyvaren.signin.email", "rina@example.com");
        try {
            run.tap("card_anonim_user");
            run.tap("btn_facebook_login");
            run.tap("btn_agree");
            assertEquals(RegisterActivityV2.class, run.current.getClass());
            assertTrue(run.visibleTexts().contains("rina@example.com"));
            completeTheFormAndAskForACode();
            run.type("pv_otp", server.lastOtp("6281399990000"));

            // The second Facebook sign-in, now for a registered account, goes straight to
            // MainActivity.
            run.tap("btn_facebook_login");
            run.tap("btn_agree");
            assertEquals(MainActivity.class, run.current.getClass());
        } finally {
            System.clearProperty("cyvaren.signin.email");
        }
    }

    @Test
    public void aCancelledGoogleSignInFailsThenANewGoogleAccountSignsUpAndSignsIn() throws Exception {
        run.tap("card_anonim_user");
        run.tap("btn_google_login");
        run.tap("btn_agree");
        // With no sign-in email set, the Google sign-in fails with the generic request-failed
        // dialog.
        assertTrue(run.dialogTexts().contains("The request failed. Please try again."));

        System.setProperty("cyvaren.signin.email", "gita@example.com");
        try {
            run.tap("btn_google_login");
            run.tap("btn_agree");
            assertEquals(RegisterActivityV2.class, run.current.getClass());
            assertTrue(run.visibleTexts().contains("gita@example.com"));
            completeTheFormAndAskForACode();
            run.type("pv_otp", server.lastOtp("6281399990000"));

            run.tap("btn_google_login");
            run.tap("btn_agree");
            assertEquals(MainActivity.class, run.current.getClass());
        } finally {
            System.clearProperty("cyvaren.signin.email");
        }
    }

    @Test
    public void aForgottenPasswordIsSentByEmail() throws Exception {
        run.tap("card_anonim_user");
        run.tap("tv_click");
        assertEquals(ForgotPasswordActivity.class, run.current.getClass());
        // ed_code takes the email of the account whose password is being reset.
        run.type("ed_code", "budi@example.com");
        run.tap("btn_forgot_password");
        assertTrue(run.dialogTexts().contains("Check your email to reset your password."));
    }

    @Test
    public void theChangedPasswordIsTheOneThatLogsIn() throws Exception {
        run.logIn("budi@example.com", "rahasia123");
        run.tap("profile_tab");
        run.tap("lin_change_password");
        assertEquals(ChangePasswordActivity.class, run.current.getClass());
        run.type("edt_old_password", "salah123");
        run.type("edt_new_password", "baru12345");
        run.tap("btn_change_password");
        // A wrong old password is refused with its own dialog message.
        assertTrue(run.dialogTexts().toString(), run.dialogTexts().contains("Old password is wrong"));
        run.type("edt_old_password", "rahasia123");
        run.type("edt_new_password", "baru12345");
        run.tap("btn_change_password");
        assertTrue(run.dialogTexts().contains("Your password has been changed."));
        run.tap("btn_ok");
        run.tap("lin_logout");

        // The old password no longer logs in, so LoginActivity stays open, and only the password
        // field is then retyped with the new one.
        run.logIn("budi@example.com", "rahasia123");
        assertEquals(LoginActivity.class, run.current.getClass());
        run.type("edt_password", "baru12345");
        run.tap("btn_login");
        assertEquals(MainActivity.class, run.current.getClass());
    }

    @Test
    public void theNewPhoneNumberIsVerifiedByOtpAndLogsIn() throws Exception {
        run.logIn("budi@example.com", "rahasia123");
        run.tap("profile_tab");
        run.tap("lin_change_phone");
        run.type("edt_phone_number", "+6281355556666");
        run.tap("btn_change_phone");
        run.type("pv_otp", server.lastOtp("6281355556666"));
        // The success message is read straight from the latest dialog's window rather than through
        // dialogTexts.
        assertTrue(AppRun.textsIn(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Your phone number has been changed."));
        // The profile shows the new number in grouped form, +62 813-5555-6666, for the digits
        // 6281355556666.
        assertTrue(run.visibleTexts().contains("+62 813-5555-6666"));
        run.tap("lin_logout");

        // The new number's bare digits work as the login identifier, together with the unchanged
        // password.
        run.logIn("6281355556666", "rahasia123");
        assertTrue(run.visibleTexts().contains("Budi Santoso"));
    }
}
