/*
 * Adapts Google Sign-In to the Activity Result API. Launching with a GoogleSignInClient starts
 * that client's sign-in intent, and the returned intent is turned into a Task holding the
 * signed-in account.
 */
package signin.contract

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.tasks.Task

class GoogleSignInContract : ActivityResultContract<GoogleSignInClient, Task<GoogleSignInAccount>>() {
    override fun createIntent(context: Context, input: GoogleSignInClient): Intent {
        return input.signInIntent
    }

    /**
     * The result code is ignored here. A cancelled or failed sign-in shows up as a failed Task
     * instead.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Task<GoogleSignInAccount> {
        return GoogleSignIn.getSignedInAccountFromIntent(intent)
    }
}
