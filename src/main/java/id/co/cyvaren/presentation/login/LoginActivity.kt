/*
 * Runs the login screen, covering email and password sign-in and Google or Facebook sign-in behind
 * a terms screen, and turns each LoginState from the view model into navigation, a dialog or a
 * follow-up request. initViews has to run first, because it builds the Google client and the
 * Facebook callback manager that the launchers and onActivityResult use later. Email sign-in goes
 * through validateAndLogin, which checks the Wi-Fi network with the view model first when Wi-Fi is
 * connected. Google account data is kept in socialMediaAuthData and reused when posting the Google
 * login or opening registration, and pendingNumber carries a picked phone number through to the
 * OTP screen.
 */
package id.co.cyvaren.presentation.login

import android.app.Activity
import android.content.Intent
import android.widget.Button
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import app.util6.gone
import extensions.observe
import app.util6.visible
import app.common.AppUtils
import app.common.DialogHelper
import app.common.NetworkUtils
import app.common.validateAllLayouts
import app.greeting.login.ActivityDialogClickListener
import app.greeting.login.EmailRetryClickListener
import com.facebook.login.LoginManager
import com.facebook.CallbackManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Scope
import com.onesignal.OneSignal
import dagger.hilt.android.AndroidEntryPoint
import id.co.obtedex.model.SocialMediaAuthData
import id.co.obtedex.model.request.login.SignInGoogleRequest
import id.co.obtedex.model.request.wifi.WiFiValidateRequest
import id.co.cyvaren.R
import id.co.cyvaren.base.BaseActivity
import id.co.cyvaren.databinding.ActivityLoginV2Binding
import id.co.cyvaren.presentation.forgotpassword.ForgotPasswordActivity
import id.co.cyvaren.presentation.login.LoginViewModel.LoginState
import id.co.cyvaren.presentation.main.MainActivity
import id.co.cyvaren.presentation.register.v2.RegisterActivityV2
import id.co.cyvaren.presentation.verifyotp.VerifyOtpActivity
import app.listeners.ActivityDismissListener as DismissListener
import app.listeners.ActivityDismissListener as ErrorDismissListener
import login.callbacks.FacebookLoginCallback
import login.callbacks.LoginActivityCallback
import login.callbacks.PhoneNotVerifiedHandler
import signin.contract.GoogleSignInContract
import signin.contract.TermActivityContract
import app.phone.ChangePhoneNumberContract

@AndroidEntryPoint
class LoginActivity  : Hilt_LoginActivity<LoginViewModel, ActivityLoginV2Binding>(
    ActivityLoginV2Binding::inflate) {
    /**
     * Created in initViews and read in onActivityResult, so a result arriving before initViews
     * would hit an uninitialised lateinit and throw.
     */
    private lateinit var fbCallback: CallbackManager
    /**
     * Stays empty until pickerLauncher returns a number; OtpRequestSuccess then passes whatever is
     * stored here to VerifyOtpActivity.
     */
    private var pendingNumber = ""
    /**
     * Built in initViews from the scopes below; intentLauncher takes it as input and
     * loginWithGoogle calls silentSignIn on it.
     */
    lateinit var mGoogleSignInClient: GoogleSignInClient
    companion object {
        const val DEFAULT_INDEX = 0
        /**
         * Finishes the calling activity after starting this one, so Back does not return to the
         * caller.
         */
        fun start(context: Activity) {
            context.startActivity(Intent(context, LoginActivity::class.java))
            context.finish()
        }
    }
    override fun initViews() {
        val intent = intent
        // Both extras are optional: an email fills the field, and a message is shown as a toast; a
        // missing extra does nothing.
        intent.getStringExtra("EMAIL_REGISTER")?.let { binding.edtEmail.setText(it) }
        intent.getStringExtra("MESSAGE_EARING_POINT")?.let { showToast(it) }
        // Social sign-in options are shown only when Wi-Fi is not connected; on Wi-Fi only email
        // login stays visible.
        if (isWifiConnected()) {
            binding.linOr.gone()
            binding.linSocial.gone()
        } else {
            binding.linOr.visible()
            binding.linSocial.visible()
        }

        val scope1 = Scope("https://www.googleapis.com/auth/user.birthday.read")
        val scope2 = Scope("https://www.googleapis.com/auth/plus.me")
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestScopes(scope1, *arrayOf(scope2))
            .requestEmail()
            .requestProfile()
            .build()
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso)
        fbCallback = CallbackManager.Factory.create()
        LoginManager.getInstance().registerCallback(fbCallback, FacebookLoginCallback(this))

        // apply, not ?.apply, runs even when the device state or userId is null, so null is then
        // stored as playerId and in preferences.
        OneSignal.getDeviceState()?.userId.apply {
            viewModel.playerId = this
            viewModel.preferences.setOneSignalId(this)
        }
    }

    override fun setupListeners() {
        binding.apply {
            btnLogin.setOnClickListener { validateAndLogin() }
            // Sign-up, Google and Facebook each open the terms screen first with an empty input;
            // the launchers below decide whether to go on.
            btnSignUp.setClickAction {
                signUpLauncher.launch("")
            }
            btnGoogleLogin.setClickAction {
                googleLoginLauncher.launch("")
            }
            btnFacebookLogin.setClickAction {
                facebookLoginLauncher.launch("")
            }
            tvClick.setClickAction {
                startActivity(Intent(this@LoginActivity, ForgotPasswordActivity::class.java))
            }
            btnClosed.setClickAction {
                MainActivity.start(this@LoginActivity, null)
            }
        }

    }


    fun signInWithEmail() {
        val usernameTrimmed = binding.edtEmail.text.toString().filterNot { it.isWhitespace() }
        val username = usernameTrimmed
        val password = binding.edtPassword.text.toString()
        val deviceId = AppUtils.getAndroidId(this)
        viewModel.loginRequest(username, password, deviceId = deviceId)
    }

    override fun observeData() {
        observe(viewModel.uiState) { state ->
            when (state) {
                is LoginState.ToMainActivity ->  {MainActivity.start(this@LoginActivity, state.message)
                    binding.btnLogin.isEnabled = true}
                is LoginState.ShowRetryDialog -> showErrorDialog(state.message, state.provider)
                is LoginState.GotoSignUpActivityWithBundle -> navigateToRegister(
                    socialMediaData = SocialMediaAuthData(),
                    socialMediaLoginProvider = 0
                )

                is LoginState.EmailNotVerified -> {
                    DialogHelper.showDialog(
                        this,
                        getString(R.string.label_dialog_message_verification_required),
                        getString(R.string.label_dialog_message_email_not_verified),
                        getString(R.string.label_btn_resend_email_verification),
                        EmailRetryClickListener(
                            state.email,
                            this@LoginActivity
                        )

                    )
                }

                is LoginState.OnPhoneNotVerified -> {
                    // Uses a custom dialog layout; its button hands the state's message to the
                    // handler and then closes the dialog. Touches outside are ignored, but Back
                    // can still cancel it.
                    val onItemClick = PhoneNotVerifiedHandler(
                        this,
                        state.phoneNotVerified
                    )
                    val message = state.message
                    val builder = AlertDialog.Builder(this)
                    val view = layoutInflater.inflate(R.layout.alert_dialog_phone_number_not_verified, null)
                    builder.setView(view)
                    val dialog = builder.create()
                    val tvMessage = view.findViewById<TextView>(R.id.tv_message)
                    val btnVerifyPhoneNumber = view.findViewById<Button>(R.id.btn_verify_phone_number)
                    tvMessage.text = message
                    btnVerifyPhoneNumber.setOnClickListener {
                        onItemClick(message)
                        dialog.dismiss()
                    }
                    dialog.setCanceledOnTouchOutside(false)
                    dialog.show()
                }

                is LoginState.OtpRequestSuccess -> {
                    // The request code 20 here is the value onActivityResult checks for on return.
                    VerifyOtpActivity.start(
                        this,
                        pendingNumber,
                        null,
                        "login",
                        state.otpData,
                        20
                    )
                }

                is LoginState.OtpRequestConcurrent ->
                    DialogHelper.showTwoButtonDialog(
                        this,
                        "",
                        state.message.orEmpty(),
                        getString(R.string.label_dialog_btn_ok),
                        DismissListener.DISMISS_IF_PRESENT,
                        getString(R.string.dialog_btn_retry),
                        { _, _ -> validateAndLogin() }
                    )

                is LoginState.SosmedNotRegistered -> {
                    // Clears the social-login flag on the stored data before it goes to
                    // registration with the provider from the state.
                    socialMediaAuthData.isSocialMediaLogin = false
                    navigateToRegister(socialMediaAuthData, state.provider)
                }

                is LoginState.OnGetProfileDataFromGoogle -> {
                    // Birthday and gender are copied only when both are present; if only one
                    // arrives, neither is kept.
                    if (!state.birthday.isNullOrEmpty() && !state.gender.isNullOrEmpty()) {
                        socialMediaAuthData.socialMediaBirthday = state.birthday
                        socialMediaAuthData.socialMediaGender = state.gender
                    }
                    // Uses the id and email that intentLauncher stored from the Google account.
                    val request = SignInGoogleRequest(
                        providerId = socialMediaAuthData.socialMediaId,
                        deviceId = AppUtils.getAndroidId(this),
                        email = socialMediaAuthData.socialMediaEmail
                    )
                    request.macAddress = NetworkUtils.getMacAddressOrDefault()
                    request.ipAddress = NetworkUtils.getWifiIpAddress(this)
                    viewModel.posLogin(request)
                }

                // Reads the email and password fields at the moment this state arrives, not when
                // the button was pressed.
                LoginState.Completed -> signInWithEmail()
                is LoginState.HideLoading -> binding.btnLogin.isEnabled = false
                is LoginState.Reset -> binding.btnLogin.isEnabled = true
                else -> {}
            }

        }
    }

    /**
     * Provider 0 with the current socialMediaAuthData, which is either the empty default or data
     * left by an earlier Google attempt.
     */
    private val signUpLauncher = registerForActivityResult(
        TermActivityContract()
    ) { agreed -> if (agreed == RESULT_OK) navigateToRegister(socialMediaAuthData, 0) }

    /**
     * Each flow goes on only when the terms screen returns RESULT_OK (agreed), as on the greeting
     * screen; turning the terms down leaves the user on this screen.
     */
    private val googleLoginLauncher = registerForActivityResult(TermActivityContract()) { agreed ->
        if (agreed != RESULT_OK) return@registerForActivityResult
        // The Facebook launcher below posts this same loading message resource.
        viewModel.setRegisterState(LoginState.OnLoading(R.string.message_connecting_google))
        intentLauncher.launch(mGoogleSignInClient)
    }

    private val facebookLoginLauncher = registerForActivityResult(TermActivityContract()) { agreed ->
        if (agreed != RESULT_OK) return@registerForActivityResult
        viewModel.setRegisterState(LoginState.OnLoading(R.string.message_connecting_google))
        loginWithFacebook()
    }

    /**
     * getResult throws ApiException when sign-in failed or was cancelled, which becomes an OnError
     * state. On success the account replaces socialMediaAuthData and a silent sign-in follows.
     */
    val intentLauncher = registerForActivityResult(GoogleSignInContract()) { task ->
        try {
            val account = task.getResult(ApiException::class.java)
            socialMediaAuthData = SocialMediaAuthData(
                socialMediaId = account.id,
                socialMediaEmail = account.email,
                socialMediaName = account.displayName,
                isSocialMediaLogin = true
            )
            loginWithGoogle()

        } catch (e: ApiException) {
            viewModel.setRegisterState(LoginState.OnError(R.string.error_failed_request))
        }
    }

    /**
     * A null token, such as from a cancelled picker, is ignored; otherwise the number is kept for
     * the OTP screen before the OTP is requested.
     */
    val pickerLauncher = registerForActivityResult(ChangePhoneNumberContract()) { token ->
        token?.let { pendingNumber = it; viewModel.requestOtp(it) }
    }

    /**
     * Replaced on each successful Google sign-in and changed in place by the Google profile and
     * not-registered states.
     */
    var socialMediaAuthData = SocialMediaAuthData()

    override val viewModel: LoginViewModel by viewModels()

    /**
     * The !! throws on a null argument. Missing gender and birthday become "", while name, email
     * and id are passed on as they are.
     */
    fun navigateToRegister(socialMediaData: SocialMediaAuthData?, socialMediaLoginProvider: Int) {
        val socialMediaName = socialMediaData!!.socialMediaName
        val socialMediaEmail = socialMediaData.socialMediaEmail
        val socialMediaGender = socialMediaData.socialMediaGender ?: ""
        val socialMediaId = socialMediaData.socialMediaId
        val socialMediaBirthday = socialMediaData.socialMediaBirthday ?: ""
        RegisterActivityV2.start(
            this,
            socialMediaLoginProvider,
            socialMediaName,
            socialMediaEmail,
            socialMediaGender,
            socialMediaId,
            socialMediaBirthday
        )
    }

    fun loginWithFacebook() {
        with(LoginManager.getInstance()) {
            // Logging out first clears the current Facebook access token, so the request below
            // starts a new login for email and public_profile.
            logOut()
            logInWithReadPermissions(this@LoginActivity, listOf("email", "public_profile"))
        }
    }

    fun loginWithGoogle() {
        // The result goes to LoginActivityCallback with provider value 1 and is delivered on this
        // activity's lifecycle.
        mGoogleSignInClient.silentSignIn().addOnCompleteListener(this) { LoginActivityCallback(this, 1).onResult(it) }
    }

    /**
     * Returns early with an OK dialog when a required field is empty. Otherwise it runs the Wi-Fi
     * check, or signs in directly when not on Wi-Fi.
     */
    fun validateAndLogin() {
        with(binding) {
            if (validateAllLayouts(
                    tilEmail, tilPassword,
                    errorMessage = getString(R.string.message_error_field_required)
                )
            ) {
                if (this@LoginActivity.isWifiConnected()) {
                    // Every double quote is removed from the SSID, so "Office" with quotes becomes
                    // Office.
                    viewModel.validateWifi(
                        WiFiValidateRequest(
                            ssid = NetworkUtils.getWifiSsid(this@LoginActivity)
                                .replace("\"", ""),
                            bssid = NetworkUtils.getWifiBssid(this@LoginActivity)
                        )
                    )
                } else signInWithEmail()
            } else showOkDialog(getString(R.string.message_invalid_email_password))
        }
    }

    /**
     * Retry re-runs the flow for the given provider through ActivityDialogClickListener; OK just
     * dismisses.
     */
    fun showErrorDialog(message: String, socialMediaLoginProvider: Int) {
        DialogHelper.showTwoButtonDialog(this, "", message,
            getString(R.string.label_dialog_btn_ok),
            ErrorDismissListener.DISMISS_IF_PRESENT,
            getString(R.string.dialog_btn_retry), ActivityDialogClickListener(
                socialMediaLoginProvider,
                this@LoginActivity
            )
        )
    }
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is forwarded, so Facebook's login result reaches FacebookLoginCallback
        // whatever the request code.
        fbCallback.onActivityResult(requestCode, resultCode, data)
        // Back from OTP verification (request 20): log in again on success (201)
        if (requestCode == 20){
            // Any result code other than 201 leaves the screen as it is.
            when(resultCode){
                201 -> validateAndLogin()
            }
        }
    }
}
