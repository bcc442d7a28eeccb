/*
 * Fetches the Google profile of the signed-in account. It builds a credential for the "profile"
 * scope, binds it to the account, wraps it in a service client and requests "people/me". Caught
 * failures are logged with a numeric code and give null, so callers see either a profile or null.
 */
package app.greeting.login

import android.accounts.Account
import android.content.Context
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.api.client.googleapis.extensions.android.gms.auth.UserRecoverableAuthIOException
import com.google.api.client.googleapis.extensions.android.gms.auth.a_2
import com.google.api.client.googleapis.json.GoogleJsonResponseException
import model.q_2
import java.io.IOException

suspend fun getGoogleProfile(googleAccount: GoogleSignInAccount, context: Context): q_2? {
    val credential =
        a_2.c(context, listOf("profile"))
    // The credential is bound to a "com.google" Account, so the request runs as the signed-in
    // user.
    credential.c = Account(googleAccount.f, "com.google").name

    val transport = eg.e_2()
    val jsonFactory = hg.a_2.b_2.a

    val service =
        lg.a_2(
            lg.a_2.a_3(
                transport, jsonFactory, credential
            ).also { it.f = "Google Sign In Quickstart" }
        )

    var person: q_2? = null
    // -1: no error, 0: recoverable auth error, 1: error response, 2: other I/O error
    var authError = -1
    // Both specific exceptions are IOException subclasses, so they must be caught before
    // IOException. Any exception that is not an IOException escapes to the caller.
    try {
        person = service.b_2().a_3("people/me").h()
    } catch (error: UserRecoverableAuthIOException) {
        error.printStackTrace()
        authError = 0
    } catch (error: GoogleJsonResponseException) {
        error.printStackTrace()
        authError = 1
    } catch (error: IOException) {
        error.printStackTrace()
        authError = 2
    }
    timber.log.Timber.d("AuthError:$authError")

    return person
}
