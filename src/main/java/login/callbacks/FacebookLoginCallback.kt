/*
 * Handles the outcome of a Facebook login for LoginActivity. On success it builds a GraphRequest
 * from data.a_6 with a LoginActivityCallback in mode 3, attaches a fields Bundle and calls
 * request.d(); error and cancel are logged and shown as dialogs.
 */
package login.callbacks

import android.os.Bundle
import com.facebook.FacebookCallback as FacebookResultCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.p_2
import id.co.cyvaren.R
import id.co.cyvaren.presentation.login.LoginActivity
import logging.Logger2

class FacebookLoginCallback(private val activity: LoginActivity) : FacebookResultCallback<p_2> {
    override fun onSuccess(data: p_2) {
        val request = GraphRequest.j.i(
            data.a_6,
            LoginActivityCallback(activity, 3)
        )
        val parameters = Bundle()
        // These are the same keys LoginActivityCallback.c reads from its JSON.
        parameters.putString("fields", "id,name,email,birthday,gender")
        request.d = parameters
        request.d()
    }

    override fun onError(error: FacebookException) {
        Logger2.AppLogger.log("Facebook onError: $error")
        activity.showErrorDialog(activity.getString(R.string.message_error_facebook_login_network_error), 1)
    }

    override fun onCancel() {
        Logger2.AppLogger.log("Facebook onCancel:")
        activity.showOkDialog(activity.getString(R.string.message_error_facebook_login_cancelled))
    }
}
