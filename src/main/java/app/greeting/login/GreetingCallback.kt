/*
 * Receives results for GreetingActivity's login flows. An activity result either opens
 * registration or starts Facebook login, depending on mode. A Facebook profile reply becomes a
 * SignInFacebookRequest, which is sent through the view model's login repository after its fields
 * are stored in socialMediaAuthData. A missing email, a missing reply or a task failure each ends
 * in a message shown on the activity.
 */
package app.greeting.login

import android.app.Activity.RESULT_OK
import android.content.Intent
import androidx.activity.result.ActivityResultCallback
import android.text.TextUtils
import com.facebook.GraphRequest
import com.facebook.b_2
import com.google.android.gms.tasks.OnFailureListener
import id.co.obtedex.model.request.login.SignInFacebookRequest
import id.co.cyvaren.R
import id.co.cyvaren.presentation.greeting.GreetingActivity
import id.co.cyvaren.presentation.register.v2.RegisterActivityV2
import app.common.AppUtils
import app.common.NetworkUtils
import app.listeners.BaseViewModel
import app.error.ErrorFactory
import org.json.JSONObject

/**
 * These are the values for mode. Only MODE_REGISTER is checked explicitly, so any other value
 * takes the Facebook branch.
 */
const val MODE_REGISTER = 0
const val MODE_FACEBOOK = 2

class GreetingCallback(context: GreetingActivity, val mode: Int) : ActivityResultCallback<Int?>,
    GraphRequest.d_2, OnFailureListener {

    val activity: GreetingActivity = context

    /**
     * data is compared with RESULT_OK, and null or any other code does nothing in either mode.
     */
    override fun onActivityResult(data: Int?) {
        when (mode) {
            MODE_REGISTER -> {

                if (data == RESULT_OK) {
                    activity.startActivity(Intent(activity, RegisterActivityV2::class.java))
                }

            }
            else -> {

                if (data == RESULT_OK) {
                    activity.loginWithFacebook()
                }

            }
        }
    }

    //EVENT GETTING PROFILE
    override fun c(p0: JSONObject?, p1: b_2?) {
        if (p0 != null) {
            // Email is required: without it nothing is stored and no sign-in is sent.
            if (!TextUtils.isEmpty(p0.optString("email"))) {

                activity.socialMediaAuthData.socialMediaId = p0.optString("id")
                activity.socialMediaAuthData.socialMediaName = p0.optString("name")
                activity.socialMediaAuthData.socialMediaEmail = p0.optString("email")
                activity.socialMediaAuthData.socialMediaGender = p0.optString("gender")

                // The birthday is split on "/" and its parts are passed in the order [2], [0],
                // [1]. For example, "07/15/1990" gives 1990, 7, 15. Fewer than three parts leaves
                // socialMediaBirthday unchanged, and a non-numeric part makes toInt throw
                // NumberFormatException.
                if (!TextUtils.isEmpty(p0.optString("birthday"))) {
                    val birthDate = p0.optString("birthday").split("/")
                    if (birthDate.size >= 3) activity.socialMediaAuthData.socialMediaBirthday = String.format(
                        activity.getString(R.string.regex_date_format),
                        birthDate[2].toInt(),
                        birthDate[0].toInt(),
                        birthDate[1].toInt()
                    )
                }

                // The request combines the id and email just stored with this device's Android id,
                // MAC address and Wi-Fi IP address.
                val request = SignInFacebookRequest(
                    activity.socialMediaAuthData.socialMediaId,
                    deviceId = AppUtils.getAndroidId(activity),
                    activity.socialMediaAuthData.socialMediaEmail,
                    macAddress = NetworkUtils.getMacAddressOrDefault(),
                    ipAddress = NetworkUtils.getWifiIpAddress(context = activity)
                )

                activity.viewModel.apply {
                    postState(BaseViewModel.ViewState.Loading)
                    loginRepository.signInFacebook(
                        compositeDisposable,
                        signInFacebookRequest = request
                    )
                }

            } else {
                activity.showOkDialog(activity.getString(R.string.message_error_facebook_email_not_found))
            }
        } else {
            ErrorFactory.showError(
                activity,
                activity.getString(R.string.message_error_facebook_unable_to_get_profile)
            )
        }
    }

    //EVENT FAILURE
    override fun onFailure(p0: Exception) {
        // A failure without a message still shows an error, using fixed fallback text.
        ErrorFactory.showError(activity, p0.message ?: "addOnFailureListener error")
    }

}
