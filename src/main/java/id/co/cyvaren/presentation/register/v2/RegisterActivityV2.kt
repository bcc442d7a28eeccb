/*
 * Runs the registration form, which is pre-filled from social-login extras passed through start().
 * All paths write into one shared RegisterRequest. initViews fills in the provider id and bssid,
 * the location observer fills in coordinates, and the submit path sets the verification type. The
 * email and referral fields are checked against the server as the user types, and the results come
 * back as RegisterState values that observeData turns into field errors and icons. Verification
 * type 1 registers at once. Type 2 requests an OTP, stores the request in the session, opens
 * VerifyOtpActivity with request code 10, and registers only when that screen returns result 101.
 */
package id.co.cyvaren.presentation.register.v2

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.activity.viewModels
import androidx.core.view.isVisible

import app.listeners.ActivityDismissListener
import app.listeners.BaseViewModel

import app.callbacks2.CallbackDispatcher

import register.CancelRegistrationClickListener

import callbacks.ListenerDispatcher

import coroutine.launchSafely

import dagger.hilt.android.AndroidEntryPoint

import app.binding2.BirthdayFormBinding

import datepicker.DatePickerBuilder

import app.transparency.DialogClickListener

import ui.WindowUtils

import action.ErrorAction

import app.util6.gone
import app.util6.loadResource
import extensions.observe
import app.util6.visible

import id.co.obtedex.model.SocialMediaAuthData
import id.co.obtedex.model.request.OtpRequest
import id.co.obtedex.model.request.register.RegisterRequest
import id.co.cyvaren.R
import id.co.cyvaren.presentation.register.v2.RegisterVM.RegisterState
import id.co.cyvaren.presentation.verifyotp.VerifyOtpActivity

import java.util.Calendar


import register.BackClickListener
import register.DialogDismissCallbacks
import register.LongClickListener
import register.OpenLoginRoutine
import register.RegisterSuccessRoutine

import app.error.ErrorFactory as RxSchedulers

import handlers.RxErrorHandlers

import app.ui.ActionRunnable

import app.common.DialogFactory
import app.common.DialogHelper
import app.common.LocationLiveData
import app.common.LocationLiveData.LocationState
import app.common.LocationPermissionLiveData
import app.common.LocationPermissionLiveData.LocationPermissionState
import app.common.NetworkUtils

/**
 * Hilt-injected screen whose base class inflates BirthdayFormBinding and calls the initViews,
 * observeData and setupListeners overrides.
 */
@AndroidEntryPoint
class RegisterActivityV2 : Hilt_RegisterActivityV2<RegisterVM, BirthdayFormBinding>(BirthdayFormBinding::inflate) {

    /**
     * Obtained lazily through the androidx viewModels delegate, scoped to this activity.
     */
    override val viewModel: RegisterVM by viewModels()

    /**
     * Both location holders are created in initViews and must exist before observeData and the
     * permission callbacks touch them.
     */
    lateinit var locationLiveData: LocationPermissionLiveData
    lateinit var fusedLocationUtil: LocationLiveData
    /**
     * Integer provider id from the extras, defaulting to 0, passed to viewModel.register alongside
     * the request.
     */
    private var providerId = 0
    private var socialMediaAuthData: SocialMediaAuthData? = null
    /**
     * Shared mutable request that several callbacks fill in at different times; its current
     * contents are what register() and the session receive.
     */
    val registerRequest = RegisterRequest()
    private var pendingState: Boolean? = null
    /**
     * Referral and email flags track the latest server or local check; updateReferralCodeState and
     * the EmailValidate branch overwrite them.
     */
    private var referralCodeValid = false
    private var emailRegistered = false
    private var referralCodeChecked = false
    /**
     * Disposer for the most recent email validation, so the next edit can stop it before starting
     * a new one.
     */
    private var cancelEmailCheck: (() -> Unit)? = null

    /**
     * Must be assigned before showVerificationDialog, selectVerificationType(2) or an
     * OtpRequestSuccess state reads it; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var otpType: OtpChannel

    override fun initViews() {
        socialMediaAuthData = SocialMediaAuthData().apply {
            socialMediaName = intent?.getStringExtra(NAME_SOC_MED_KEY)
            socialMediaEmail = intent?.getStringExtra(EMAIL_SOC_MED_KEY)
            socialMediaId = intent?.getStringExtra(ACC_ID_SOC_MED_KEY)
            socialMediaGender = intent?.getStringExtra(GENDER_KEY)
            socialMediaBirthday = intent?.getStringExtra(BIRTHDATE_KEY)
        }

        providerId = intent?.getIntExtra(PROVIDER_ID_KEY, 0) ?: 0
        // The request's providerId receives the social account id string, while the integer from
        // the extras stays in the providerId field.
        registerRequest.providerId = socialMediaAuthData?.socialMediaId

        socialMediaAuthData?.let {
            binding.edtName.setText(it.socialMediaName)
            binding.edtEmail.setText(it.socialMediaEmail)
        }
        // Location updates start before observeData attaches its observer, so the first
        // coordinates may arrive as soon as it is observed.
        fusedLocationUtil = LocationLiveData().apply { startLocationUpdates(false) }
        locationLiveData = LocationPermissionLiveData(this@RegisterActivityV2)
        // Each field is paired with its error label; only the phone field passes a container, so
        // resets apply to layoutPhoneNumber instead of the EditText.
        addErrorClearingWatcher(binding.tvErrorName, binding.edtName, null)
        addErrorClearingWatcher(binding.tvErrorEmail, binding.edtEmail, null)
        addErrorClearingWatcher(binding.tvErrorPhone, binding.edtPhoneNumber, binding.layoutPhoneNumber)
        addErrorClearingWatcher(binding.tvErrorBirthday, binding.edtBirthday, null)
        addErrorClearingWatcher(binding.tvErrorGender, binding.edtGender, null)
        addErrorClearingWatcher(binding.tvErrorPassword, binding.edtPassword, null)
        addErrorClearingWatcher(binding.tvErrorPasswordConfirm, binding.edtConfirmPassword, null)

        // The permission answer comes back through onRequestPermissionsResult and surfaces as a
        // LocationPermissionState in observeData.
        locationLiveData.requestLocationPermission()
        registerRequest.bssid = NetworkUtils.getMacAddressOrDefault()
    }

    override fun observeData() {
        observe(viewModel.state){
            state ->
            when(state) {
                is RegisterState.GotoLoginActivity -> {
                    // A null message from the view model falls back to the generic
                    // registration-success text.
                    launchSafely(block = RegisterSuccessRoutine(this@RegisterActivityV2, state.email, state.message ?: getString(R.string.message_register_success)))
                }
                is RegisterState.EmailValidate ->{
                    // A true isValid here means the address is already taken: it turns the field
                    // red with the "registered" label. False clears the error through
                    // clearFieldError.
                    emailRegistered = state.isValid
                    if(!state.isValid) {
                        clearFieldError(binding.tvErrorEmail, binding.edtEmail, null)
                    } else{
                        binding.edtEmail.setBackgroundResource(R.drawable.bg_rounded_field_red_8)
                        binding.tvErrorEmail.text = getString(R.string.reg_label_email_registered)
                        binding.tvErrorEmail.visible()
                    }
                }
                is RegisterState.ReferralValidate ->{
                    // isManual decides whether an invalid result shows the referral error or only
                    // the neutral icon.
                    updateReferralCodeState(state.isValid,state.isManual)
                }
                is RegisterState.OtpRequestSuccess -> {
                    val otpData = state.otpData
                    val vm = viewModel
                    // The request and OTP data go into the session before the OTP screen opens;
                    // while both are stored the session counts as an unverified attempt.
                    vm.session.setPendingRegisterRequest(registerRequest)
                    vm.session.setOtpData(otpData)
                    // Request code 10 is what onActivityResult matches; the channel is sent as
                    // "sms" or "wa" from the enum name.
                    VerifyOtpActivity.start(this@RegisterActivityV2,registerRequest.msisdn,otpType.name.lowercase(),"register", otpData, 10)
                }
                RegisterState.AnonymousReady -> {
                    launchSafely(block = OpenLoginRoutine(this@RegisterActivityV2))
                }
                is RegisterState.OtpRequestConcurrent -> {
                    DialogHelper.showTwoButtonDialog(this@RegisterActivityV2, "", state.message, getString(R.string.label_dialog_btn_ok),
                        ActivityDismissListener.DISMISS, getString(R.string.dialog_btn_retry), DialogClickListener(this@RegisterActivityV2))
                }
                RegisterState.Idle -> {
                }
            }
        }
        // Once permission is granted, the fused util either checks location settings or asks for
        // its own permission if it still lacks it; other states are ignored.
        observe(locationLiveData){
                state ->
            when (state) {
                is LocationPermissionState.Granted -> {
                    if(fusedLocationUtil.hasLocationPermission()) {
                        fusedLocationUtil.checkLocationSettings()
                    } else {
                        fusedLocationUtil.requestLocationPermission(this@RegisterActivityV2)
                    }
                }

                is LocationPermissionState.Message -> {
                }
                else -> {}
            }
        }
        // Any state other than an update overwrites earlier coordinates with 0.0, so the request
        // carries zeros until a new fix arrives.
        observe(fusedLocationUtil){
                state ->
            when (state) {
                is LocationState.OnLocationUpdates -> {
                    registerRequest.longitude = state.longitude
                    registerRequest.latitude = state.latitude
                }
                else -> {
                    registerRequest.longitude = 0.0
                    registerRequest.latitude = 0.0
                }
            }
        }
    }

    /**
     * A null formContainer tells the watcher, like clearFieldError, to treat the EditText itself
     * as the field to restyle.
     */
    fun addErrorClearingWatcher(
        errorTextView: TextView,
        editText: EditText,
        formContainer: View?
    ) {
        editText.addTextChangedListener(ErrorClearingWatcher(errorTextView,this,editText,formContainer))
    }

    /**
     * Confirmation shown before OTP delivery; Allow dismisses and continues with verification type
     * 2, Cancel only dismisses.
     */
    fun showVerificationDialog() {
        val dialogBuilder = AlertDialog.Builder(this)
        val dialogView = layoutInflater.inflate(R.layout.alert_dialog_verification_via_sms,null)
        dialogBuilder.setView(dialogView)

        val dialog = DialogFactory.createDialog(dialogBuilder,false,false)

        // Find views
        val tvMessage = dialogView.findViewById<TextView>(R.id.tv_message)
        val btnCancel = dialogView.findViewById<TextView>(R.id.btn_cancel)
        val btnAllow = dialogView.findViewById<TextView>(R.id.btn_allow)

        // Used as an expression, so every OtpChannel value needs a branch here; a new channel will
        // not compile until one is added.
        val message = when (otpType) {
            OtpChannel.SMS -> resources.getString(R.string.wg_otp_permission_sms)
            OtpChannel.WA -> resources.getString(R.string.wg_otp_permission_whatsapp)
        }
        tvMessage.text = message
        // Set click listeners
        btnCancel.setOnClickListener {
            dialog.dismiss()
        }

        btnAllow.setOnClickListener {
            dialog.dismiss()
            selectVerificationType(2)
        }

        dialog.window?.let { window ->
            WindowUtils.colorAtTransparent(0, window)
        }
        dialog.show()
    }

    override fun setupListeners() {
        with(binding){
            // Formats the phone input as it is typed; its output is the text the phone error
            // watcher sees.
            edtPhoneNumber.addTextChangedListener(NumberFormatTextWatcher())
            edtReferralCode.addTextChangedListener(object :TextWatcher{
                override fun beforeTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int
                ) {

                }

                override fun onTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int
                ) {

                }

                // Five or more characters trigger a server check with isManual false; for example
                // "ABCDE" is checked, while "ABCD" resets the icon to the default check and hides
                // the error.
                override fun afterTextChanged(p0: Editable?) {
                    p0?.let {
                        when{
                            p0.toString().length > 4 ->{
                                viewModel.checkReferralCode(p0.toString(), false)
                                referralCodeChecked = true
                            }
                            else -> {
                                referralCodeValid = p0.toString().isNotEmpty()
                                updateReferralCodeState(false,false)
                            }
                        }
                    }
                }

            })
            edtEmail.addTextChangedListener(object :TextWatcher{
                override fun beforeTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int
                ) {

                }

                override fun onTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int
                ) {

                }

                override fun afterTextChanged(p0: Editable?) {
                    if(p0?.isNotEmpty() == true){
                        // Every edit that still matches the address pattern starts a new email
                        // check, and any earlier check still pending is cancelled.
                        cancelEmailCheck?.invoke()
                        cancelEmailCheck = null
                        // Only text matching Patterns.EMAIL_ADDRESS is sent to validateEmail;
                        // results reach the view model through ListenerDispatcher. Clearing the
                        // field to empty skips this whole block, so a check already in flight is
                        // neither cancelled nor replaced.
                        if(Patterns.EMAIL_ADDRESS.matcher(edtEmail.text.toString()).matches()){
                            val vm = viewModel
                            val email = edtEmail.text.toString()
                            val check = RxSchedulers.applySchedulers(vm.repository.validateEmail(email))
                                    .subscribe(ListenerDispatcher(vm), ErrorAction.RESPONSE_MAPPER_K, RxErrorHandlers.DEFAULT_HANDLER)
                            // Adding it to the view model's disposables also stops it when that
                            // container is cleared, independent of cancelEmailCheck.
                            vm.disposables.add(check)
                            cancelEmailCheck = { check.dispose() }
                        }else{
                            if(tvErrorEmail.isVisible){
                                clearFieldError(tvErrorEmail,edtEmail,null)
                            }
                        }
                    }
                }

            })
            // The toolbar's left icon is optional; without it no back handler is attached here.
            toolbar.icLeftPrimaryToolbar?.let { leftIcon -> leftIcon.setOnClickListener (BackClickListener(this@RegisterActivityV2) )}

            // Text fields and their icons get separate listener instances that all reference this
            // activity.
            setClickAction(btnBirthday, BirthdayClickListener(this@RegisterActivityV2))
            setClickAction(ivBirthday, BirthdayIconClickListener(this@RegisterActivityV2))
            setClickAction(btnGender, GenderClickListener(this@RegisterActivityV2))
            setClickAction(ivGender, GenderIconClickListener(this@RegisterActivityV2))
            setClickAction(btnSubmit, SubmitClickListener(this@RegisterActivityV2))
            setClickAction(ivCheck, CheckClickListener(this@RegisterActivityV2))

            layoutHeader.setOnLongClickListener(LongClickListener(this@RegisterActivityV2))
        }
    }

    /**
     * The type is stored on the request for every value, but only 1 and 2 act. Inside branch 2 the
     * local type shadows the parameter and holds the channel string.
     */
    fun selectVerificationType(type :Int){
        registerRequest.verificationType = type
        when(type){
            1 ->{
                viewModel.register(registerRequest,providerId)
            }
            2 ->{
                val vm = viewModel
                val msisdn = registerRequest.msisdn
                val type = otpType.name.lowercase()
                // Loading is posted before the OTP request so the UI shows progress until a result
                // state replaces it.
                vm.postState(BaseViewModel.ViewState.Loading)
                val request = OtpRequest(msisdn, type, "register")
                vm.repository.requestOtp(vm.disposables, request)
            }
        }
    }

    /**
     * Undoes the red error styling by hiding the label and restoring the white background on the
     * container when given, otherwise on the EditText.
     */
    fun clearFieldError(
        errorTextView: TextView,
        editText: EditText,
        formContainer: View?
    ) {
        errorTextView.gone()
        if(formContainer == null) editText.setBackgroundResource(R.drawable.bg_rounded_field_white_8)
        else formContainer.setBackgroundResource(R.drawable.bg_rounded_field_white_8)
    }

    /**
     * Three outcomes: valid shows the valid icon and hides the error. Invalid and manual, e.g.
     * ReferralValidate(false, true), shows the invalid icon and the error. Anything else shows the
     * neutral check icon with no error.
     */
    fun updateReferralCodeState(isValid: Boolean,isManual : Boolean) {
        val appCompatImageView = binding.ivCheck
        val tvErrorRef=binding.tvErrorReferralCode
        referralCodeValid = isValid
        if (isValid) {
            // Valid code
            appCompatImageView.loadResource(R.drawable.ic_valid_referal_code)
            tvErrorRef.gone()

        } else if(isManual){
            // Invalid code entered by the user
            appCompatImageView.loadResource(R.drawable.ic_not_valid_referal_code)
            tvErrorRef.visible()
        }else{
            // No checked code - default check icon
            appCompatImageView.loadResource(R.drawable.img_button_check)
            tvErrorRef.gone()
        }
    }

    /**
     * The picker opens on today's date and reports the chosen date through CallbackDispatcher
     * bound to this activity.
     */
    fun showBirthdayPicker() {
        hideKeyboard()
        // Create dialog builder
        val dialogBuilder = DatePickerBuilder(this, R.style.AppTheme_Dialog_Alert)
        val calendar = Calendar.getInstance()

        dialogBuilder.title = resources.getString(R.string.reg_label_title_calendar)
        dialogBuilder.dateMillis = calendar.timeInMillis
        dialogBuilder.year = calendar.get(Calendar.YEAR)
        dialogBuilder.month = calendar.get(Calendar.MONTH)
        dialogBuilder.day = calendar.get(Calendar.DAY_OF_MONTH)
        dialogBuilder.datePickerCallback = CallbackDispatcher(this)
        dialogBuilder.isAlertDialogCancelable = true
        // build() must run first; the dialog is null before it, and the let skips showing anything
        // if it stays null.
        dialogBuilder.build()
        dialogBuilder.dialog?.let { dialog ->
            dialog.setOnDismissListener(DialogDismissCallbacks.DISMISS)
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, resources.getString(R.string.reg_label_title_calendar_btn_pick), DialogClickListener(dialogBuilder))
            // The negative button is set with no label and no listener.
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, null, null as DialogInterface.OnClickListener?)
            dialog.show()
        }
    }


    /**
     * Every result is forwarded to the location settings handler first; only VerifyOtpActivity's
     * code 10 returning 101 triggers registration with the stored request.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        locationLiveData.onSettingsResult(requestCode)
        if (resultCode == 101 && requestCode == 10){
            viewModel.register(registerRequest,providerId)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Both location holders receive every permission result and filter by request code
        // themselves.
        locationLiveData.onRequestPermissionsResult(requestCode, permissions, grantResults)
        fusedLocationUtil.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * super is not called, so back only opens the cancel confirmation; Yes goes to
     * CancelRegistrationClickListener and No dismisses.
     */
    override fun onBackPressed() {
        DialogHelper.showTwoButtonDialog(this@RegisterActivityV2, "", getString(R.string.message_cancel_registration),
            getString(R.string.wg_loc_btn_yes),
            CancelRegistrationClickListener(this@RegisterActivityV2),
            getString(R.string.wg_loc_btn_no),
            ActivityDismissListener.DISMISS)
    }

    companion object {

    /**
     * Extra keys shared by start() and initViews; the two must stay in step or the fields arrive
     * empty.
     */
    private const val PROVIDER_ID_KEY = "register_provider_id"
    private const val NAME_SOC_MED_KEY = "KEY_NAME_SOCMED"
    private const val EMAIL_SOC_MED_KEY = "KEY_EMAIL_SOCMED"
    private const val ACC_ID_SOC_MED_KEY = "KEY_ACC_ID_SOCMED"
    private const val GENDER_KEY = "KEY_GENDER"
    private const val BIRTHDATE_KEY = "KEY_BIRTHDATE"

    /**
     * Exposed as a static method so Java callers can start the screen without the Companion
     * reference.
     */
    @JvmStatic
    fun start(
        context: Activity,
        providerId: Int,
        nameKey: String?,
        emailKey: String?,
        gender: String?,
        accIdKey: String?,
        birthdate: String?
    ) {
        val starter = Intent(context, RegisterActivityV2::class.java)
        starter.putExtra(PROVIDER_ID_KEY,providerId)
        starter.putExtra(NAME_SOC_MED_KEY,nameKey)
        starter.putExtra(EMAIL_SOC_MED_KEY,emailKey)
        starter.putExtra(GENDER_KEY,gender)
        starter.putExtra(ACC_ID_SOC_MED_KEY,accIdKey)
        starter.putExtra(BIRTHDATE_KEY,birthdate)
        context.startActivity(starter)
    }
    }

    /* Hides the keyboard, then runs the follow-up action after a short delay */
    fun hideKeyboardDelayed() {
        hideKeyboard()
        // The runnable is posted on the container view, so it runs on the UI thread 200 ms after
        // the keyboard hide is requested.
        binding.layoutContainer.postDelayed(ActionRunnable(this), 200L)
    }
}
