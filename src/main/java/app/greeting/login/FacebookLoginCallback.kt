/*
 * Handles the outcome of a Facebook login for GreetingActivity. On success it builds a
 * GraphRequest whose reply goes to GreetingCallback in MODE_FACEBOOK. On cancel or error it shows
 * a dialog on the activity.
 */
package app.greeting.login

import android.os.Bundle
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.p_2
import id.co.cyvaren.R
import id.co.cyvaren.presentation.greeting.GreetingActivity
import y7.j_2

class FacebookLoginCallback(val activity: GreetingActivity) : j_2<p_2> {

    override fun onSuccess(result: p_2) {
        val request =
            GraphRequest.j.i(result.a_6, GreetingCallback(activity, MODE_FACEBOOK))
        // The fields list names exactly the keys that GreetingCallback.c reads from the profile
        // JSON: id, name, email, birthday and gender.
        val parameter = Bundle()
        parameter.putString("fields", "id,name,email,birthday,gender")
        request.d = parameter
        request.d()
    }

    override fun onCancel() {
        timber.log.Timber.d("Facebook onCancel:")
        activity.showOkDialog(activity.getString(R.string.message_error_facebook_login_cancelled))
    }

    /**
     * Every FacebookException gets the same message, and the exception itself is only logged.
     */
    override fun a(e: FacebookException) {
        timber.log.Timber.d("Facebook onError: $e")
        activity.showErrorDialog(
            activity.getString(R.string.message_error_facebook_login_network_error),
            1
        )
    }

}
