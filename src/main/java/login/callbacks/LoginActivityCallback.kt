/*
 * Routes several LoginActivity results through one object, chosen by mode and by which interface
 * method is called. onResult with mode 0 takes a result code and starts Google login on RESULT_OK;
 * with any other mode it reads a Google sign-in Task, copies the account into
 * activity.socialMediaAuthData, then fetches the profile with PeopleClient on the IO dispatcher
 * inside the view model's scope while posting loading states. c takes a Facebook profile JSON,
 * fills the same socialMediaAuthData and sends a SignInFacebookRequest through the view model's
 * repository. onSuccess launches the Google sign-in client.
 */
package login.callbacks

import android.accounts.Account
import android.app.Activity
import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.facebook.GraphRequest
import com.facebook.b_2
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.api.client.googleapis.extensions.android.gms.auth.UserRecoverableAuthIOException
import com.google.api.client.googleapis.extensions.android.gms.auth.a_2
import com.google.api.client.googleapis.json.GoogleJsonResponseException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import app.common.AppUtils
import app.common.NetworkUtils
import app.error.ErrorFactory
import app.format.ResultCallback
import logging.Logger2
import id.co.obtedex.model.request.login.SignInFacebookRequest
import id.co.cyvaren.R
import id.co.cyvaren.presentation.login.LoginActivity
import id.co.cyvaren.presentation.login.LoginViewModel
import json.DefaultJsonFactory
import org.json.JSONObject
import people.PeopleClient
import profile.ProfileData
import app.listeners.BaseViewModel.ViewState
import com.google.api.client.http.javanet.NetHttpTransport as DefaultHttpTransport
import java.io.IOException

/**
 * mode is read only in onResult: 0 picks the result-code branch and every other value the Task
 * branch; c and onSuccess never look at it.
 */
class LoginActivityCallback(private val activity: LoginActivity, private val mode: Int) :
    ResultCallback<Any>,
    OnSuccessListener<Void>,
    GraphRequest.d_2 {    // Facebook

    override fun onResult(data: Any?) {
        when (mode) {
            0 -> {
                // A null data passes the cast, is not RESULT_OK and does nothing; a non-Int value
                // throws ClassCastException.
                val result: Int? = data as Int?
                if (result == Activity.RESULT_OK) {
                    activity.loginWithGoogle()
                }
            }
            else -> {
                try {
                    // getResult rethrows a failed sign-in as ApiException, handled by the catch at
                    // the end; data that is not a Task throws ClassCastException, which that catch
                    // does not cover.
                    val result = (data as Task<GoogleSignInAccount>).getResult(ApiException::class.java)

                    if (result != null) {
                        // These fields are written before the profile fetch starts, so they hold
                        // the signed-in account whatever the fetch returns.
                        activity.socialMediaAuthData.socialMediaId = result.id
                        activity.socialMediaAuthData.socialMediaName = result.displayName
                        activity.socialMediaAuthData.socialMediaEmail = result.email
                        Logger2.info("signInResult:success = ${result.email}")
                        with(activity.viewModel) {
                            // The coroutine starts on Main and the blocking People call runs
                            // inside async on IO; await suspends instead of blocking the main
                            // thread.
                            viewModelScope.launch(Dispatchers.Main) {
                                postState(ViewState.Loading)

                                val request = async(Dispatchers.IO) {
                                    val accountCredential = a_2.c(
                                        activity,
                                        setOf("profile")
                                    )

                                    // The value assigned is just result.email, since Account.name
                                    // returns the name given; Account throws
                                    // IllegalArgumentException for a null or empty name.
                                    accountCredential.c =
                                        Account(result.email, "com.google").name

                                    val transport = DefaultHttpTransport()
                                    val jsonFactory = DefaultJsonFactory.getDefaultInstance()
                                    val builder =
                                        PeopleClient.Builder(transport, jsonFactory, accountCredential).apply {
                                            applicationName = "Google Sign In Quickstart"
                                        }
                                    val client = PeopleClient(builder)

                                    var plusProfile: ProfileData? = null
                                    // -1 when no error occurred, otherwise the kind of failure
                                    var authError = -1

                                    // Catch order matters: both earlier types are IOException
                                    // subclasses, so an IOException clause placed first would
                                    // absorb them as 2. Each caught case leaves plusProfile null;
                                    // any other exception leaves async and is rethrown by await.
                                    try {
                                        plusProfile = client.ProfileResource().ProfileRequest("people/me").execute()
                                    } catch (e1: UserRecoverableAuthIOException) {
                                        e1.printStackTrace()
                                        authError = 0
                                    } catch (e1: GoogleJsonResponseException) {
                                        e1.printStackTrace()
                                        authError = 1
                                    } catch (e1: IOException) {
                                        e1.printStackTrace()
                                        authError = 2
                                    }

                                    Logger2.AppLogger.log("AuthError:$authError")

                                    // return@async ends only the async block, handing the profile
                                    // or null to await.
                                    return@async plusProfile
                                }.await()

                                if (request != null) {
                                    postState(ViewState.HideLoading)
                                    uiState.value = LoginViewModel.LoginState.OnGetProfileDataFromGoogle(null, null)
                                } else {
                                    postState(ViewState.HideLoading)
                                    uiState.value = LoginViewModel.LoginState.OnGetProfileDataFromGoogle(null, null)
                                }
                            }
                        }
                    } else {
                        // Reached when getResult returns null without throwing.
                        activity.showErrorDialog(
                            activity.getString(R.string.message_error_google_login_network_error),
                            2
                        )
                    }
                } catch (e: ApiException) {
                    // Only network error, timeout and cancel produce a message; other status codes
                    // map to an empty string, and the check below then shows no dialog.
                    val notification = when (e.statusCode) {
                        CommonStatusCodes.NETWORK_ERROR -> activity.getString(R.string.message_error_google_login_network_error)
                        CommonStatusCodes.TIMEOUT -> activity.getString(R.string.message_error_google_login_timeout)
                        GoogleSignInStatusCodes.SIGN_IN_CANCELLED -> activity.getString(R.string.message_error_google_sign_in_canceled)
                        else -> ""
                    }
                    if (notification.isNotEmpty()) {
                        activity.showErrorDialog(notification, 2)
                    }
                }
            }
        }
    }

    /**
     * Nothing is stored or sent unless the JSON carries a non-empty email.
     */
    override fun c(
        jsonObject: JSONObject?,
        graphResponse: b_2?
    ) {
        if (jsonObject != null) {

            // optString returns an empty string for a missing key, so a profile without email ends
            // at the dialog below.
            if (!TextUtils.isEmpty(jsonObject.optString("email"))) {
                activity.socialMediaAuthData.socialMediaId = jsonObject.optString("id")
                activity.socialMediaAuthData.socialMediaName = jsonObject.optString("name")
                activity.socialMediaAuthData.socialMediaEmail = jsonObject.optString("email")
                activity.socialMediaAuthData.socialMediaGender = jsonObject.optString("gender")

                if (!TextUtils.isEmpty(jsonObject.optString("birthday"))) {
                    // The parts are passed third, first, second, so "04/25/1990" gives 1990, 4,
                    // 25. Fewer than three parts leave it unset; a non-numeric part throws.
                    val date = jsonObject.optString("birthday").split("/").toTypedArray()
                    if (date.size >= 3) activity.socialMediaAuthData.socialMediaBirthday =
                        String.format(activity.getString(R.string.regex_date_format), date[2].toInt(), date[0].toInt(), date[1].toInt())
                }

                // Built from the socialMediaAuthData fields written just above, so it carries this
                // profile's id and email plus device and network identifiers.
                val request = SignInFacebookRequest(
                    providerId = activity.socialMediaAuthData.socialMediaId,
                    deviceId = AppUtils.getAndroidId(activity),
                    email = activity.socialMediaAuthData.socialMediaEmail,
                    macAddress = NetworkUtils.getMacAddressOrDefault(),
                    ipAddress = NetworkUtils.getWifiIpAddress(activity)
                )

                // Loading is posted and the sent email kept on the view model before the sign-in
                // goes to the repository with the view model's compositeDisposable.
                activity.viewModel.postState(ViewState.Loading)
                activity.viewModel.email = request.email
                activity.viewModel.repository.signInFacebook(activity.viewModel.compositeDisposable, request)
            } else {
                activity.showOkDialog(activity.getString(R.string.message_error_facebook_email_not_found))
            }

        } else {
            // A null JSON object shows only a toast and leaves socialMediaAuthData untouched.
            ErrorFactory.showToast(activity, activity.getString(R.string.message_error_facebook_unable_to_get_profile))
        }
    }

    /**
     * The Void value is ignored; the Google sign-in client is launched with no options.
     */
    override fun onSuccess(ignored: Void?) {
        activity.intentLauncher.launch(activity.mGoogleSignInClient, null)
    }
}
