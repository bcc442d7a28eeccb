/*
 * Routes callbacks from fragment results, activity results, Rx consumers, location lookups, date
 * pickers and Facebook Graph requests to one of several screens or view models. Each constructor
 * stores a fixed kind number with its target. Methods that serve several targets switch on that
 * kind, cast the target to the matching type and apply the event to it; methods that serve a
 * single target cast it directly. One instance can therefore be registered with whichever API its
 * target needs, but calling a method that does not match the instance's kind reaches a cast to the
 * wrong type. No state is kept beyond the kind and target.
 */
package app.callbacks2

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.result.ActivityResult
import androidx.fragment.app.FragmentResultListener
import id.co.cyvaren.databinding.ActivityRegisterV2Binding as BirthdayFormBinding
import id.co.cyvaren.databinding.DialogRequestPermissionBinding
import id.co.cyvaren.databinding.ActivityFormMoladinBinding as ViewAnimatorBinding
import id.co.cyvaren.databinding.ActivityVoucherDetailBinding as VoucherDetailBinding
import app.common.AppContextProvider
import app.common.AppUtils
import app.common.NetworkUtils
import app.datepicker.DateDialog
import app.dialogs.PermissionDialogHandler
import app.dispatch3.ActionClickListener
import androidx.activity.result.ActivityResultCallback
import app.listeners.BaseViewModel
import logging.Logger2
import io.reactivex.functions.Consumer
import rx.state.Resource
import id.co.cyvaren.databinding.DialogScanQrBinding
import login.FacebookLoginViewModel
import ui.WindowUtils as WindowStyle
import app.util6.gone
import app.util6.visible
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.tasks.OnSuccessListener
import com.willy.ratingbar.BaseRatingBar
import id.co.obtedex.model.request.login.SignInFacebookRequest
import id.co.obtedex.model.response.premium.UserIsPremiumDomainModel
import id.co.obtedex.model.response.profile.AvatarDomainModel
import id.co.obtedex.model.response.wifi.ValidateWiFiModel
import id.co.cyvaren.R
import id.co.cyvaren.presentation.homebanner.BannerFragmentV2
import id.co.cyvaren.presentation.solnonia.SolnoNiaFragment
import id.co.cyvaren.presentation.linkweb.ScanLinkWebActivity
import id.co.cyvaren.presentation.login.LoginViewModel
import id.co.cyvaren.presentation.loyalty.category.LoyaltyCategoriesViewModel
import id.co.cyvaren.presentation.loyaltydetail.voucher.VoucherDetailActivity
import id.co.cyvaren.presentation.moladin.form.FormMoladinActivity
import id.co.cyvaren.presentation.moladin.maps.MoladinMapsActivity
import id.co.cyvaren.presentation.profile.ProfileViewModel
import id.co.cyvaren.presentation.register.v2.RegisterActivityV2
import id.co.cyvaren.presentation.settings.SettingsViewModel
import id.co.cyvaren.presentation.splash.SplashScreenViewModel
import id.co.cyvaren.presentation.subscription.SubscriptionVM
import id.co.cyvaren.presentation.wifi.WifiViewModel
import java.util.Calendar
import org.json.JSONObject

// Shared callback implementation; [kind] selects which [target] handles the event.
class CallbackDispatcher private constructor(
    val kind: Int,
    val target: Any
) : FragmentResultListener, ActivityResultCallback<Any?>, Consumer<Any?>, BaseRatingBar.a_2, OnSuccessListener<Any?>,
        DateDialog.OnDateChosenListener, GraphRequest.GraphJSONObjectCallback {
    /**
     * Each public constructor fixes the kind for its target type, so a target is always paired
     * with the branch whose cast expects it; the private primary constructor stops callers from
     * choosing a kind freely.
     */
    constructor(adapter: BaseRatingBar) : this(6, adapter)
    constructor(fragment: BannerFragmentV2) : this(0, fragment)
    constructor(fragment: SolnoNiaFragment) : this(1, fragment)
    constructor(activity: ScanLinkWebActivity) : this(2, activity)
    constructor(viewModel: LoginViewModel) : this(3, viewModel)
    constructor(viewModel: LoyaltyCategoriesViewModel) : this(4, viewModel)
    constructor(activity: VoucherDetailActivity) : this(5, activity)
    constructor(activity: FormMoladinActivity) : this(7, activity)
    constructor(activity: MoladinMapsActivity) : this(8, activity)
    constructor(viewModel: ProfileViewModel) : this(9, viewModel)
    constructor(activity: RegisterActivityV2) : this(10, activity)
    constructor(viewModel: SettingsViewModel) : this(11, viewModel)
    constructor(viewModel: SplashScreenViewModel) : this(12, viewModel)
    constructor(viewModel: SubscriptionVM) : this(13, viewModel)
    constructor(viewModel: WifiViewModel) : this(14, viewModel)
    constructor(fragment: FacebookLoginViewModel) : this(15, fragment)

    /**
     * Neither requestKey nor bundle is read; receiving the result is itself the signal to act.
     */
    override fun onFragmentResult(
        requestKey: String,
        bundle: Bundle
    ) {
        // Only kinds 0 and 1 are valid here; every kind other than 0 is cast to SolnoNiaFragment.
        when (kind) {
            0 -> {
                val fragment = target as BannerFragmentV2
                fragment.startScanning()
            }

            else -> {
                val fragment = target as SolnoNiaFragment
                fragment.showLoading()
                // The reload restarts from page 1: the counter, the cached feed list and the
                // adapter items are all reset before createRequest reads fragment.page, so the
                // request asks for the first page and old entries are not left in the list.
                fragment.page = 1
                fragment.feeds.clear()
                fragment.adapter?.items = ArrayList()
                fragment.adapter?.notifyDataSetChanged()
                fragment.viewModel.loadRewards(
                    fragment.createRequest(fragment.page)
                )
            }
        }
    }

    /**
     * Writes the chosen date into the birthday field as day, full month name in the app's current
     * locale, and year, then clears that field's error. The month is zero-based as in Calendar, so
     * year 1990, month 3, day 15 gives "15 April 1990" with an English locale. The target must be
     * a RegisterActivityV2 whose binding is the registration form binding.
     */
    override fun onDateChosen(dialog: DateDialog?, year: Int, month: Int, day: Int) {
        val activity = target as RegisterActivityV2
        val configuration = activity.resources.configuration
        val cal = Calendar.getInstance()
        cal.set(year, month, day)
        // API 24 added a locale list to Configuration, while older releases expose only the single
        // locale field; the two branches differ only in where the locale comes from.
        if (
            Build.VERSION.SDK_INT >= 24
        ) {
            val birthdate = StringBuilder().apply {
                append(cal.get(Calendar.DAY_OF_MONTH))
                append(' ')
                append(
                    cal.getDisplayName(
                        Calendar.MONTH,
                        Calendar.LONG,
                        configuration.locales[0]
                    )
                )
                append(' ')
                append(cal.get(Calendar.YEAR))
            }.toString()
            (activity.binding as BirthdayFormBinding).run {
                edtBirthday.setText(birthdate)
                activity.clearFieldError(tvErrorBirthday, edtBirthday, null)
            }
        } else {
            val birthdate = StringBuilder().apply {
                append(cal.get(Calendar.DAY_OF_MONTH))
                append(' ')
                append(
                    cal.getDisplayName(
                        Calendar.MONTH,
                        Calendar.LONG,
                        configuration.locale
                    )
                )
                append(' ')
                append(cal.get(Calendar.YEAR))
            }.toString()
            (activity.binding as BirthdayFormBinding).run {
                edtBirthday.setText(birthdate)
                activity.clearFieldError(tvErrorBirthday, edtBirthday, null)
            }
        }
    }

    /**
     * Receives the output of activity result launchers. The kind decides whether that output is a
     * permission flag (kind 2), an ActivityResult (kind 5) or a returned Intent (kind 7 and
     * others); an output of another type fails the cast.
     */
    override fun onActivityResult(o: Any?) {
        when (kind) {
            2 -> {
                val activity = target as ScanLinkWebActivity
                // True means the permission was granted. The scan dialog cannot be dismissed by
                // back or outside touches, so its OK button, handled by ActionClickListener with
                // both the dialog and the activity, is the way out.
                if (o as Boolean) {
                    Logger2.AppLogger.debug("onRequestPermissionsResult(): permissions granted")
                    val builder = AlertDialog.Builder(activity)
                    val dialogBinding =
                        DialogScanQrBinding.inflate(
                            activity.layoutInflater,
                            null,
                            false
                        )
                    builder.setView(dialogBinding.root)
                    val dialog = builder.create()
                    dialog.setCanceledOnTouchOutside(false)
                    dialog.setCancelable(false)
                    dialogBinding.btnOk.setOnClickListener(
                        ActionClickListener(dialog, activity)
                    )
                    val window = dialog.window
                    if (window != null) {
                        WindowStyle.colorAtTransparent(
                            0,
                            window
                        )
                    }
                    dialog.show()
                } else {
                    // A refused permission shows the request dialog instead.
                    // PermissionDialogHandler is invoked with the binding and the dialog before
                    // show is called.
                    val showPermissionRequestDialog = PermissionDialogHandler(
                        1,
                        activity
                    )
                    val dialogBinding = DialogRequestPermissionBinding.inflate(
                        activity.layoutInflater,
                        null,
                        false
                    )
                    val tempDialog = androidx.appcompat.app.AlertDialog.Builder(activity)
                        .setView(dialogBinding.root).create()
                    val window = tempDialog.window
                    window?.let {
                        WindowStyle.colorAtTransparent(
                            0,
                            it
                        )
                    }

                    tempDialog.setCancelable(false)
                    tempDialog.setCanceledOnTouchOutside(false)
                    showPermissionRequestDialog.invoke(dialogBinding, tempDialog)
                    tempDialog.show()
                }
            }

            5 -> {
                val activity = target as VoucherDetailActivity
                val result = o as ActivityResult
                // Only RESULT_OK switches the screen to the redeemed state; any other result code
                // leaves the voucher button as it was.
                if (result.resultCode == Activity.RESULT_OK) {
                    val binding = activity.binding as VoucherDetailBinding
                    binding.run {
                        btnUsedVoucher.gone()
                        tvStatusVoucher.visible()
                        tvStatusVoucher.text = activity.getString(R.string.lr_redeemed)
                    }
                }
            }

            else -> {
                // Kind 7 lands here, as does any kind not listed above. A null Intent changes
                // nothing. Missing coordinate extras default to 0.0, and a missing address sets
                // null text on the location field.
                val activity = target as FormMoladinActivity
                val data = o as Intent?
                if (data != null) {
                    activity.latitude = data.getDoubleExtra(
                        "KEY_LAT",
                        0.0
                    )
                    activity.longitude = data.getDoubleExtra(
                        "KET_LNG",
                        0.0
                    )
                    val address = data.getStringExtra(
                        "KEY_ADDRESS"
                    )
                    (activity.binding as ViewAnimatorBinding).formFirst.run {
                        edtLocation.setText(address)
                    }
                }
            }
        }
    }

    /**
     * Consumes Rx Resource emissions. A null emission fails every type check, so it takes
     * whichever fallback branch a kind has; kind 9 casts to a non-null type and needs a non-null
     * emission.
     */
    override fun accept(responseUncast: Any?) {
        when (kind) {
            // Handles the Wi-Fi validation result for login. A valid network hides loading and
            // fetches the MAC address for the device's current Wi-Fi IP; an invalid one only posts
            // Completed; any non-success result, null included, hides loading and then posts
            // Completed followed by Reset.
            3 -> {
                val viewModel = target as LoginViewModel
                val response = responseUncast as Resource<*>?
                if (response is Resource.Success<*>) {
                    val responseBody = response.data as ValidateWiFiModel

                    if (responseBody.isValid) {
                        viewModel.uiState.setValue(LoginViewModel.LoginState.HideLoading)

                        val deviceIp =
                            NetworkUtils.getWifiIpAddress(AppContextProvider.getContext())
                        viewModel.repository.fetchMacAddress(viewModel.compositeDisposable, deviceIp)
                    } else {
                        viewModel.uiState.setValue(LoginViewModel.LoginState.Completed)
                    }
                } else {
                    viewModel.postState(BaseViewModel.ViewState.HideLoading)
                    viewModel.uiState.setValue(LoginViewModel.LoginState.Completed)
                    viewModel.uiState.setValue(LoginViewModel.LoginState.Reset)
                }
            }

            // Only a successful check that reports a non-premium user triggers a refresh; premium
            // users, errors and null are ignored.
            4 -> {
                val viewModel = target as LoyaltyCategoriesViewModel
                val response = responseUncast as Resource<*>?
                if (response is Resource.Success<*>) {
                    val isPremium = (response.data as UserIsPremiumDomainModel)
                    if (!isPremium.isPremium) {
                        viewModel.state.setValue(LoyaltyCategoriesViewModel.UiState.RefreshState)
                    }
                }
            }

            // Success passes its data to updateAvatar; every other state, such as loading or
            // error, goes to handleResult.
            9 -> {
                val viewModel = target as ProfileViewModel
                val response = responseUncast as Resource<AvatarDomainModel?>
                when (response) {
                    is Resource.Success<*> -> {
                        viewModel.updateAvatar(response.data as AvatarDomainModel)
                    }

                    else -> {
                        viewModel.handleResult(response)
                    }
                }
            }

            11 -> {
                val viewModel = target as SettingsViewModel
                val response = responseUncast as Resource<*>?
                if (response is Resource.Loading<*>) {
                    viewModel.dismissLoading()
                } else if (response is Resource.Error<*>) {
                    viewModel.postState(BaseViewModel.ViewState.HideLoading)
                    viewModel.postState(BaseViewModel.ViewState.ShowToast(response.message))
                } else if (response is Resource.Success<*>) {
                    // On success the stored session is cleared in full before any state is posted,
                    // so observers reacting to HideLoading and UiState.Loading already see user
                    // status 0, no stored user and the emptied access token.
                    viewModel.preferences.clearAll()
                    viewModel.preferences.setUserStatus(0)
                    viewModel.preferences.clearUser()
                    viewModel.preferences.setAccessToken("")
                    viewModel.postState(BaseViewModel.ViewState.HideLoading)
                    viewModel.mutableState.setValue(SettingsViewModel.UiState.Loading)
                }
            }

            // Runs the same validation flow as kind 3 on the splash screen. A valid network loads
            // the MAC address, an invalid one calls reauthenticate, and anything else, errors and
            // null included, goes straight to navigateNext.
            12 -> {
                val viewModel = target as SplashScreenViewModel
                val res = responseUncast as Resource<*>?
                if (res is Resource.Success<*>) {
                    val responseBody = res.data as ValidateWiFiModel
                    if (responseBody.isValid) {
                        val deviceIp =
                            NetworkUtils.getWifiIpAddress(AppContextProvider.getContext())
                        val disposables = viewModel.disposables
                        viewModel.authRepository.loadMacAddress(disposables, deviceIp)
                    } else {
                        viewModel.reauthenticate()
                    }
                } else viewModel.navigateNext()
            }

            // Only success posts PremiumState with the returned model; errors and all other states
            // have no effect.
            13 -> {
                val viewModel = target as SubscriptionVM
                val response = responseUncast as Resource<*>?
                when (response) {
                    is Resource.Success<*> -> {
                        viewModel.mutableState.setValue(
                            SubscriptionVM.SubscriptionState.PremiumState(
                                response.data as UserIsPremiumDomainModel
                            )
                        )
                    }

                    is Resource.Error<*> -> {}

                    else -> {}
                }
            }

            else -> {
                // Kind 14 and any unlisted kind land here. A premium user on success leaves the
                // state untouched; a non-premium user, or any non-success result, posts Navigate
                // followed by Reset.
                val result = responseUncast as Resource<*>?
                val viewModel = target as WifiViewModel
                if (result is Resource.Success<*>) {
                    val isPremium = (result.data as UserIsPremiumDomainModel)
                    if (!isPremium.isPremium) {
                        viewModel.uiState.setValue(WifiViewModel.UiState.Navigate)
                        viewModel.uiState.setValue(WifiViewModel.UiState.Reset)
                        viewModel.uiState.setValue(WifiViewModel.UiState.Reset)
                        viewModel.uiState.setValue(WifiViewModel.UiState.Reset)
                    }
                } else {
                    viewModel.uiState.setValue(WifiViewModel.UiState.Navigate)
                    viewModel.uiState.setValue(WifiViewModel.UiState.Reset)
                    viewModel.uiState.setValue(WifiViewModel.UiState.Reset)
                    viewModel.uiState.setValue(WifiViewModel.UiState.Reset)
                }
            }
        }
    }

    /**
     * Stores the last known location, which may be null, then asks the map fragment for its map
     * with the activity as callback, so lastLocation is set before the map is ready. If R.id.map
     * is missing or is another fragment type, the cast throws, the stack trace is printed and no
     * map is requested.
     */
    override fun onSuccess(location: Any?) {
        val activity = target as MoladinMapsActivity
        activity.lastLocation = location as android.location.Location?
        try {
            val mapFragment =
                activity.supportFragmentManager
                    .findFragmentById(
                        R.id.map
                    ) as SupportMapFragment
            mapFragment.getMapAsync(activity)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun onCompleted(
        graphResponse: JSONObject?,
        response: GraphResponse?
    ) {
        val viewModel = target as FacebookLoginViewModel
        // A null response posts the profile error message. A non-null response is used only when
        // it has a non-empty email; without one, nothing is posted at all.
        if (graphResponse != null) {
            if (!(TextUtils.isEmpty(graphResponse.optString("email")))) {
                // optString returns an empty string for a missing key, so id, name and gender may
                // be empty but are never null.
                viewModel.socialMediaAuthData.socialMediaId = (
                    graphResponse.optString("id")
                )
                viewModel.socialMediaAuthData.socialMediaName = (
                    graphResponse.optString(
                        "name"
                    )
                )
                viewModel.socialMediaAuthData.socialMediaEmail = (
                    graphResponse.optString(
                        "email"
                    )
                )
                viewModel.socialMediaAuthData.socialMediaGender = (
                    graphResponse.optString(
                        "gender"
                    )
                )
                // Birthday parts are taken as month/day/year and passed year first: "04/15/1990"
                // gives arguments 1990, 4, 15. Fewer than three parts leave it unset; non-numeric
                // parts throw.
                if (!(TextUtils.isEmpty(graphResponse.optString("birthday")))) {
                    val birthday = graphResponse.optString("birthday")
                    val date = birthday.split("/")
                    if (date.size >= 3) viewModel.socialMediaAuthData.socialMediaBirthday = (
                        String.format(
                            viewModel.context.getString(
                                R.string.regex_date_format
                            ),
                            date[2].toInt(),
                            date[0].toInt(),
                            date[1].toInt()
                        )
                    )
                }

                // The request carries the Facebook id, the device's Android id, the email, the MAC
                // address or its default, and the current Wi-Fi IP. Name, gender and birthday stay
                // only in socialMediaAuthData.
                val socialMediaAuth = SignInFacebookRequest(
                    viewModel.socialMediaAuthData.socialMediaId,
                    AppUtils.getAndroidId(viewModel.context),
                    viewModel.socialMediaAuthData.socialMediaEmail,
                    NetworkUtils.getMacAddressOrDefault(),
                    NetworkUtils.getWifiIpAddress(viewModel.context)
                )

                viewModel.resultLiveData.setValue(FacebookLoginViewModel.Result.Submit(socialMediaAuth))
            }
        } else {
            viewModel.resultLiveData.setValue(
                FacebookLoginViewModel.Result.ShowError(
                    viewModel.context
                        .getString(
                            R.string.message_error_facebook_unable_to_get_profile
                        )
                )
            )
        }
    }
}
