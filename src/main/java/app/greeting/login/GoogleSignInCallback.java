/*
 * Handles the greeting screen's Google sign-in flow with one object that acts as two callbacks. As
 * h.a_2, its b method reads a result whose type is set by mode. Mode 0 expects an Integer and
 * signs out of Google only when it is -1. Any other mode expects a sign-in Task. It either copies
 * the account into the screen's socialMediaAuthData and launches GoogleAccountLoginTask, or turns
 * a failure into an error message. As OnSuccessListener, it starts the screen's
 * googleSignInLauncher with the Google client, which must already be set.
 */
package app.greeting.login;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineDispatcher;

import id.co.cyvaren.R;
import id.co.cyvaren.base.BaseActivity;
import id.co.cyvaren.presentation.greeting.GreetingActivity;
import id.co.cyvaren.presentation.greeting.GreetingViewModel;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.internal.MainDispatcherLoader;

// GoogleSignInCallback — implement dua callback (hasil activity dan
// OnSuccessListener) dalam satu listener; activity sebagai this$0.
public final class GoogleSignInCallback implements h.a_2, OnSuccessListener {
    /**
     * 0 selects the sign-out path in b. Any other value selects the sign-in result path.
     */
    public final int mode;
    public final GreetingActivity activity;

    public GoogleSignInCallback(GreetingActivity a, int mode) {
        this.mode = mode;
        this.activity = a;
    }

    @Override
    public void b(Object obj) {
        if (mode == 0) {
            GreetingActivity a = activity;
            Integer num = (Integer) obj;
            int i = GreetingActivity.defaultFlag;
            Intrinsics.checkNotNullParameter(a, "this$0");
            // Only the value -1 triggers sign-out. Null or any other value does nothing.
            if (num != null && num.intValue() == -1) {
                a.signOutFromGoogle();
            }
        } else {
            GreetingActivity a = activity;
            Task task = (Task) obj;
            int i = GreetingActivity.defaultFlag;
            Intrinsics.checkNotNullParameter(a, "this$0");
            Intrinsics.checkNotNullExpressionValue(task, "result");
            try {
                // getResult rethrows a failed task's ApiException, which sends control to the
                // catch below.
                GoogleSignInAccount account = (GoogleSignInAccount) task.getResult(ApiException.class);
                if (account != null) {
                    // The id, name and email are stored on the screen before the login task is
                    // launched.
                    a.socialMediaAuthData.setSocialMediaId(account.getId());
                    a.socialMediaAuthData.setSocialMediaName(account.getDisplayName());
                    a.socialMediaAuthData.setSocialMediaEmail(account.getEmail());
                    timber.log.Timber.e("signInResult:success = " + account.getEmail());
                    GreetingViewModel viewModel = a.getViewModel();
                    viewModel.getClass();
                    CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                    // Launched on MainDispatcherLoader.dispatcher with default start. The view
                    // model, account and screen are passed to GoogleAccountLoginTask.
                    kotlinx.coroutines.BuildersKt.launch(il.a_2.n(viewModel), MainDispatcherLoader.dispatcher, kotlinx.coroutines.CoroutineStart.DEFAULT, new GoogleAccountLoginTask(viewModel, account, a, null));
                } else {
                    // A task that succeeds but returns no account is reported with the
                    // network-error text.
                    a.showErrorDialog(a.getString(R.string.message_error_google_login_network_error), 2);
                }
            } catch (ApiException e) {
                // Status 7 maps to the network-error text, 15 to timeout and 12501 to sign-in
                // canceled. For example, 12501 passes the != 7 and == 15 tests, then fails !=
                // 12501 and loads the canceled text.
                int statusCode = e.getStatusCode();
                String string = "";
                if (statusCode != 7) {
                    if (statusCode == 15) {
                        string = a.getString(R.string.message_error_google_login_timeout);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.messa\u2026ror_google_login_timeout)");
                    } else if (statusCode != 12501) {
                        // Any unlisted code shows a toast and leaves string empty.
                        BaseActivity.showToastWithDefaults(a, "Something Wrong Try Again", 0, 2, null);
                    } else {
                        string = a.getString(R.string.message_error_google_sign_in_canceled);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.messa\u2026_google_sign_in_canceled)");
                    }
                } else {
                    string = a.getString(R.string.message_error_google_login_network_error);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.messa\u2026ogle_login_network_error)");
                }
                String str = string;
                // The empty check skips the dialog in the toast case, so only one message is
                // shown.
                if (str.length() > 0) {
                    a.showErrorDialog(str, 2);
                }
            }
        }
    }

    @Override
    public void onSuccess(Object obj) {
        GreetingActivity a = activity;
        Void ignored = (Void) obj;
        int i = GreetingActivity.defaultFlag;
        Intrinsics.checkNotNullParameter(a, "this$0");
        // The launcher is used without a check; only the client is tested for null.
        h.b_2<GoogleSignInClient> processor = a.googleSignInLauncher;
        GoogleSignInClient googleSignInClient = a.googleSignInClient;
        if (googleSignInClient != null) {
            // The client itself is passed as the launch input, with null as the second argument.
            processor.a(googleSignInClient, null);
        } else {
            // This Kotlin helper throws for a client that was never set. The throw after it only
            // satisfies Java's flow rules.
            Intrinsics.throwUninitializedPropertyAccessException("mGoogleSignInClient");
            throw null;
        }
    }
}
