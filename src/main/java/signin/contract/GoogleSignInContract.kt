package signin.contract

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.GoogleSignInResult
import com.google.android.gms.auth.api.signin.internal.zbm
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.internal.ApiExceptionUtil
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/**
 * Builds the sign-in intent from a client. The returned intent becomes a Task that succeeds only
 * with an account and a successful status.
 */
class GoogleSignInContract : ActivityResultContract<GoogleSignInClient, Task<GoogleSignInAccount>>() {
    override fun createIntent(context: Context, input: GoogleSignInClient): Intent {
        val gsc: GoogleSignInClient = input

        return gsc.run {
            val context: Context = this.a
            // Branches on j() minus 1. Values 2 and 3 both build the intent via zbm.a. Value 2
            // overrides the action with APPAUTH_SIGN_IN, and any other value uses NO_IMPL.
            when (this.j() - 1) {
                2 -> {
                    zbm.a.a("getFallbackSignInIntent()")
                    zbm.a(context, this.d as GoogleSignInOptions).apply {
                        action = "com.google.android.gms.auth.APPAUTH_SIGN_IN"
                    }
                }
                3 -> {
                    zbm.a(context, this.d as GoogleSignInOptions)
                }
                else -> {
                    zbm.a.a("getNoImplementationSignInIntent()")
                    zbm.a(context, this.d as GoogleSignInOptions).apply {
                        action = "com.google.android.gms.auth.NO_IMPL"
                    }
                }
            }
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Task<GoogleSignInAccount> {
        val signInResult: GoogleSignInResult = if (intent == null) {
            // resultCode is never consulted; only the intent and its extras decide the outcome.
            GoogleSignInResult(null, Status.j)
        } else {
            val status: Status? = intent.getParcelableExtra("googleSignInStatus")
            val account: GoogleSignInAccount? = intent.getParcelableExtra("googleSignInAccount")
            // With no account, the returned status is kept, or Status.j if absent. With an
            // account, Status.h replaces any returned status.
            if (account == null) {
                GoogleSignInResult(null, status ?: Status.j)
            } else {
                GoogleSignInResult(account, Status.h)
            }
        }
        val mySignInAccount: GoogleSignInAccount? = signInResult.d
        // Succeeds only when h0() holds and an account is present. Otherwise the status is wrapped
        // as the exception.
        return if (signInResult.c.h0() && mySignInAccount != null) {
            Tasks.forResult(mySignInAccount)
        } else {
            Tasks.forException(ApiExceptionUtil.a(signInResult.c))
        }
    }
}
