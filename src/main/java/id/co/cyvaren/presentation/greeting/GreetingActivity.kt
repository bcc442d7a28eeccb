/*
 * Runs the welcome screen where a user picks register, Google, Facebook, email, phone or skip, and
 * sends each choice to the next screen or sign-in flow. Register, Google and Facebook first launch
 * a TermActivityContract screen, and only a RESULT_OK reply goes on. A picked Google account fills
 * socialMediaAuthData and sets a uiState event, which observeData turns into a Google sign-in
 * request. Later uiState events open MainActivity, a verification dialog, a retry dialog or
 * registration prefilled from socialMediaAuthData. Facebook results reach fbCallback through
 * onActivityResult, so initViews must have assigned mGoogleSignInClient and fbCallback before any
 * button or result is handled.
 */
package id.co.cyvaren.presentation.greeting

import android.content.Intent
import android.text.TextUtils
import androidx.activity.viewModels
import id.co.cyvaren.base.BaseActivity
import app.listeners.BaseViewModel
import com.facebook.internal.d_2
import com.facebook.login.o_2
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.Scope
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.tasks.Task
import app.common.AppUtils
import app.common.DialogHelper
import app.common.NetworkUtils
import signin.contract.GoogleSignInContract
import signin.contract.TermActivityContract
import dagger.hilt.android.AndroidEntryPoint
import app.util6.gone
import kotlin.collections.listOf as listOfValues
import extensions.observe
import app.util6.visible
import id.co.obtedex.model.SocialMediaAuthData
import id.co.obtedex.model.request.login.SignInGoogleRequest
import id.co.cyvaren.R
import id.co.cyvaren.databinding.ActivityGreetingV2Binding
import id.co.cyvaren.presentation.login.LoginActivity
import id.co.cyvaren.presentation.main.MainActivity
import id.co.cyvaren.presentation.register.v2.RegisterActivityV2
import app.greeting.login.ActivityDialogClickListener
import app.greeting.login.DismissClickListener
import app.greeting.login.EmailRetryClickListener
import app.greeting.login.FacebookLoginCallback
import com.facebook.CallbackManager as ActivityResultHandler

@AndroidEntryPoint
class GreetingActivity :
    Hilt_GreetingActivity<GreetingViewModel, ActivityGreetingV2Binding>(ActivityGreetingV2Binding::inflate) {

    companion object {
        const val defaultFlag = 0
    }

    override val viewModel: GreetingViewModel by viewModels()

    /**
     * Assigned in initViews; signOutFromGoogle uses it both to sign out and as the input handed to
     * googleSignInLauncher.
     */
    private lateinit var mGoogleSignInClient: GoogleSignInClient
    private lateinit var fbCallback: ActivityResultHandler

    /**
     * Plain registration: on RESULT_OK RegisterActivityV2 gets 0 and nulls for every prefill
     * field, unlike the SosmedNotRegistered path, which passes the provider and the stored
     * profile.
     */
    private val registerLauncher = registerForActivityResult(TermActivityContract()) { agreed ->
        if (agreed == android.app.Activity.RESULT_OK) {
            RegisterActivityV2.start(this@GreetingActivity, 0, null, null, null, null, null)
        }
    }

    /**
     * Any reply other than RESULT_OK ends the Google flow with no message; RESULT_OK signs out
     * first and only then opens the account picker.
     */
    private val googleLoginLauncher = registerForActivityResult(TermActivityContract()) { agreed ->
        if (agreed == android.app.Activity.RESULT_OK) {
            signOutFromGoogle()
        }
    }

    private val facebookLoginLauncher = registerForActivityResult(TermActivityContract()) { agreed ->
        if (agreed == android.app.Activity.RESULT_OK) {
            loginWithFacebook()
        }
    }

    /**
     * Receives the account task from the picker that signOutFromGoogle launches after a successful
     * sign-out.
     */
    private val googleSignInLauncher = registerForActivityResult(GoogleSignInContract()) { result ->
        handleSignInResult(result)
    }

    /**
     * Shared profile holder: handleSignInResult writes id, name, email and the login flag.
     * OnGetProfileDataFromGoogle adds birthday and gender and reads id and email, and
     * SosmedNotRegistered reads every field to prefill registration.
     */
    var socialMediaAuthData = SocialMediaAuthData()

    override fun initViews() {
        // Google signIn
        var scope = Scope("https://www.googleapis.com/auth/user.birthday.read")
        val googleSignInOptionBuilder = GoogleSignInOptions.Builder(
            GoogleSignInOptions.DEFAULT_SIGN_IN
        )
        // Besides these scopes, requestEmail and requestProfile let the picked account carry the
        // email and display name that handleSignInResult copies; without requestEmail,
        // account.email comes back null.
        googleSignInOptionBuilder.requestScopes(
            scope,
            Scope("https://www.googleapis.com/auth/plus.me")
        )
        googleSignInOptionBuilder.requestEmail()
        googleSignInOptionBuilder.requestProfile()

        mGoogleSignInClient = GoogleSignIn.getClient(this, googleSignInOptionBuilder.build())

        // Initialize facebook callback
        fbCallback = d_2()
        // fbCallback must be assigned here before onActivityResult forwards to it, because reading
        // an unassigned lateinit property throws UninitializedPropertyAccessException.
        o_2.b.a()
            .e(fbCallback, FacebookLoginCallback(this))

        // Social login buttons are hidden when this check holds
        when (isWifiConnected()) {
            // When isWifiConnected() returns true, both social rows are hidden and the Google and
            // Facebook buttons cannot be reached; otherwise both rows are shown.
            true -> {
                binding.llGoogle.gone()
                binding.llFb.gone()
            }

            else -> {
                binding.llGoogle.visible()
                binding.llFb.visible()
            }
        }
    }

    override fun observeData() {
        observe(viewModel.uiState) { event ->
            when (event) {
                is GreetingViewModel.GreetingEvent.ToMainActivity -> {
                    MainActivity.start(this@GreetingActivity)
                }

                is GreetingViewModel.GreetingEvent.EmailNotVerified -> {
                    DialogHelper.showDialog(
                        this@GreetingActivity,
                        getString(R.string.label_dialog_message_verification_required),
                        getString(R.string.label_dialog_message_email_not_verified),
                        getString(R.string.label_btn_resend_email_verification),
                        EmailRetryClickListener(null, this@GreetingActivity)
                    )
                }

                is GreetingViewModel.GreetingEvent.ShowRetryDialog -> {
                    // Shows the two-button dialog with an empty message and request id 0, unlike
                    // the Google failures in handleSignInResult, which pass 2.
                    showErrorDialog(null, 0)
                }

                is GreetingViewModel.GreetingEvent.SosmedNotRegistered -> {
                    // not registered yet
                    socialMediaAuthData.isSocialMediaLogin = false
                    // provider comes from the event and every other field from
                    // socialMediaAuthData, with null texts passed as empty strings;
                    // isSocialMediaLogin is cleared first.
                    RegisterActivityV2.start(
                        this,
                        event.provider,
                        socialMediaAuthData.socialMediaName ?: "",
                        socialMediaAuthData.socialMediaEmail ?: "",
                        socialMediaAuthData.socialMediaGender ?: "",
                        socialMediaAuthData.socialMediaId.toString(),
                        socialMediaAuthData.socialMediaBirthday ?: ""
                    )
                }

                //google
                is GreetingViewModel.GreetingEvent.OnGetProfileDataFromGoogle -> {
                    // Both values must be non-empty for either to be stored. handleSignInResult
                    // posts this event with null and null, so on that path the stored birthday and
                    // gender stay as they were.
                    if (!TextUtils.isEmpty(event.birthday) && !TextUtils.isEmpty(event.gender)) {
                        socialMediaAuthData.socialMediaBirthday = event.birthday
                        socialMediaAuthData.socialMediaGender = event.gender
                    }

                    val request = SignInGoogleRequest(
                        providerId = socialMediaAuthData.socialMediaId,
                        deviceId = (AppUtils.getAndroidId(this@GreetingActivity)),
                        email = (socialMediaAuthData.socialMediaEmail)
                    ).also {
                        it.macAddress = NetworkUtils.getMacAddressOrDefault()
                        it.ipAddress = NetworkUtils.getWifiIpAddress(this@GreetingActivity)
                    }
                    // Loading is posted before the request is sent, and the call is tied to the
                    // view model's compositeDisposable.
                    viewModel.postState(BaseViewModel.ViewState.Loading)
                    request.email
                    viewModel.loginRepository.signInGoogle(viewModel.compositeDisposable, request)
                }
            }

        }
    }

    override fun setupListeners() {
        // btn Register button
        binding.btnRegister.setClickAction {
            registerLauncher.launch("")
        }

        binding.btnGoogleLogin.setClickAction {

            googleLoginLauncher.launch("")

        }

        binding.btnFacebookLogin.setClickAction {

            facebookLoginLauncher.launch("")

        }

        binding.btnEmailLogin.setClickAction {

            LoginActivity.start(this@GreetingActivity)

        }

        binding.btnPhoneLogin.setClickAction {

            LoginActivity.start(this@GreetingActivity)

        }

        binding.btnSkip.setClickAction {
            viewModel.skipLogin()
            // Setting uiState directly reuses the ToMainActivity branch of observeData, so
            // MainActivity opens after skipLogin has run.
            viewModel.uiState.value = GreetingViewModel.GreetingEvent.ToMainActivity(null)
        }
    }

    fun loginWithFacebook() {
        // Reached only after a RESULT_OK reply. The login outcome comes back through
        // onActivityResult to fbCallback, which initViews paired with FacebookLoginCallback.
        o_2.b.a().c()
        o_2.b.a().b(
            this@GreetingActivity,
            listOfValues("email", "public_profile")
        )
    }

    fun signOutFromGoogle() {
        // The picker is launched only when signOut succeeds, so it starts with no account signed
        // in on this client. On failure the picker is not opened and the exception message, or
        // empty text, is shown as a toast.
        mGoogleSignInClient.signOut()
            .addOnSuccessListener { googleSignInLauncher.launch(mGoogleSignInClient) }.addOnFailureListener {
                showToast(it.message.orEmpty())
            }
    }

    fun showErrorDialog(message: String?, requestId: Int) {
        // The title is always empty and a null message shows as empty text. OK dismisses through
        // DismissClickListener.INSTANCE, while Retry hands requestId and this activity to
        // ActivityDialogClickListener.
        DialogHelper.showTwoButtonDialog(
            this,
            "",
            message.orEmpty(),
            getString(R.string.label_dialog_btn_ok),
            DismissClickListener.INSTANCE,
            getString(R.string.dialog_btn_retry),
            ActivityDialogClickListener(requestId, this)
        )
    }

    /**
     * The picked Google account fills socialMediaAuthData, then the profile event starts the
     * Google sign-in with it. A failed pick shows the matching error with a retry.
     */
    private fun handleSignInResult(task: Task<GoogleSignInAccount>) {
        try {
            val account = task.getResult(ApiException::class.java)
            if (account != null) {
                socialMediaAuthData.socialMediaId = account.id
                socialMediaAuthData.socialMediaName = account.displayName
                socialMediaAuthData.socialMediaEmail = account.email
                socialMediaAuthData.isSocialMediaLogin = true
                viewModel.uiState.value = GreetingViewModel.GreetingEvent.OnGetProfileDataFromGoogle(null, null)
            } else {
                // A null account without an exception is handled like a network error, with
                // request id 2.
                showErrorDialog(getString(R.string.message_error_google_login_network_error), 2)
            }
        } catch (e: ApiException) {
            // Only network error, timeout and cancel map to text. For example, SIGN_IN_CANCELLED
            // shows the canceled text with id 2, while any other status code gives an empty
            // message and no dialog at all.
            val message = when (e.statusCode) {
                CommonStatusCodes.NETWORK_ERROR -> getString(R.string.message_error_google_login_network_error)
                CommonStatusCodes.TIMEOUT -> getString(R.string.message_error_google_login_timeout)
                GoogleSignInStatusCodes.SIGN_IN_CANCELLED -> getString(R.string.message_error_google_sign_in_canceled)
                else -> ""
            }
            if (message.isNotEmpty()) showErrorDialog(message, 2)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every activity result is passed on to fbCallback, including results for other requests,
        // so the Facebook login started in loginWithFacebook can complete.
        fbCallback.onActivityResult(requestCode, resultCode, data)
    }
}
