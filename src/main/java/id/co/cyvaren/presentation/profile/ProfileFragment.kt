/*
 * Builds the profile screen from ProfileViewModel. initViews, onResume and the UpdateProfile event
 * all render through showUser, and the other events set the avatar, the premium badge, OTP
 * verification and logout. Activity-result launchers are created along with the fragment and pass
 * their results to ProfileFragmentCallbacks or ProfilePhotoCallbacks, each picked by a mode
 * number. A phone change runs in order: requestPhoneChange stores the number and OTP context, the
 * view model requests an OTP, and RequestOtpSuccess launches verification with those stored
 * values. An avatar goes from uploadImage to checkFileSize and then to the repository upload.
 */
package id.co.cyvaren.presentation.profile

import activity.result.contracts.PermissionOrVerifyOtpContract
import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import app.profile.listeners.DialogButtonListener
import app.profile.listeners.ProfileFragmentCallbacks
import app.profile.listeners.ProfileOrientationListener
import app.profile.listeners.ProfilePhotoCallbacks
import app.profile.listeners.ProfileViewModelConsumer
import app.rx.applySchedulers
import app.util6.gone
import app.util6.loadImage
import app.util6.visible
import com.google.android.play.core.review.ReviewInfo
import dagger.hilt.android.AndroidEntryPoint
import extensions.observe
import id.co.cyvaren.R
import id.co.cyvaren.base.BaseActivity
import id.co.cyvaren.databinding.FragmentProfileBinding
import id.co.cyvaren.presentation.changepassword.ChangePasswordActivity
import id.co.cyvaren.presentation.editprofile.EditProfileActivity
import id.co.cyvaren.presentation.linkweb.LinkWebActivity
import id.co.cyvaren.presentation.referralcode.ReferralCodeActivity
import id.co.cyvaren.presentation.settings.SettingsActivity
import id.co.cyvaren.presentation.verifyotp.contract.VerifyBundle
import id.co.obtedex.model.response.account.User
import java.io.File
import navigation.IProfile
import navigation.ScrollCallbacks
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * The Profile tab: shows the signed-in user, opens the account screens, changes the phone number
 * through OTP and signs out.
 */
@AndroidEntryPoint
class ProfileFragment : Hilt_ProfileFragment<ProfileViewModel, FragmentProfileBinding>() {

    /**
     * Scoped to this fragment and created on first access, so it lasts across view re-creation.
     */
    override val viewModel: ProfileViewModel by viewModels()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentProfileBinding
        get() = FragmentProfileBinding::inflate

    /**
     * Read when the change-phone row is clicked. While it is null, that click does nothing.
     */
    @JvmField
    var phoneListener: IProfile? = null

    /** The main screen, whose bottom navigation hides while the profile scrolls down. */
    @JvmField
    var mainListener: ScrollCallbacks? = null

    /** The new phone number waiting for OTP verification; saved on the user once verified. */
    @JvmField
    var pendingToken: String = ""

    /** The OTP context sent with the phone change request. */
    @JvmField
    var originalPhone: String = ""

    @JvmField
    var rotation: Int = 0

    /** Keeps rotation in step with how the device is held, for the camera's orientation. */
    private val orientationListener by lazy { ProfileOrientationListener(this, requireActivity()) }

    @JvmField
    var reviewRequested: Boolean = false

    @JvmField
    var reviewInfo: ReviewInfo? = null

    val profileViewModel: ProfileViewModel
        get() = viewModel

    /**
     * Empty when nobody is signed in or the user has no phone, so callers never get null.
     */
    val phoneNumber: String
        get() = viewModel.currentUser()?.phone.orEmpty()

    /**
     * Every launcher is registered as a field initializer because the Activity Result API rejects
     * registration once the fragment has reached STARTED. This one is launched from the
     * RequestOtpSuccess event.
     */
    @JvmField
    val verifyOtpLauncher: ActivityResultLauncher<Any> = registerForActivityResult(
        PermissionOrVerifyOtpContract(1), ProfileFragmentCallbacks(this, 2) as ActivityResultCallback<Any>
    )

    @JvmField
    val galleryLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), ProfileFragmentCallbacks(this, 0) as ActivityResultCallback<ActivityResult>
    )

    @JvmField
    val galleryPermissionLauncher: ActivityResultLauncher<Any> = registerForActivityResult(
        PermissionOrVerifyOtpContract(0), ProfileFragmentCallbacks(this, 1) as ActivityResultCallback<Any>
    )

    @JvmField
    val storagePermissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.RequestPermission(), ProfilePhotoCallbacks(this, 2) as ActivityResultCallback<Boolean>
    )

    @JvmField
    val cameraPermissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.RequestPermission(), ProfilePhotoCallbacks(this, 1) as ActivityResultCallback<Boolean>
    )

    @JvmField
    val cameraLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), ProfilePhotoCallbacks(this, 0) as ActivityResultCallback<ActivityResult>
    )

    /**
     * From API 33 on, READ_EXTERNAL_STORAGE no longer grants access to images, so the
     * media-specific permission is requested there instead.
     */
    fun getStoragePermission(): String =
        if (Build.VERSION.SDK_INT >= 33) {
            Manifest.permission.READ_MEDIA_IMAGES
        } else {
            Manifest.permission.READ_EXTERNAL_STORAGE
        }

    override fun initViews() {
        // A null user renders the guest state.
        showUser(viewModel.currentUser())
    }

    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        // The safe cast leaves mainListener null, instead of throwing, when the host does not
        // implement ScrollCallbacks.
        mainListener = context as? ScrollCallbacks
    }

    override fun initListeners() {
        with(binding) {
            nestedScrollProfile.setOnScrollChangeListener(ProfileFragmentCallbacks(this@ProfileFragment, 0))
            linEditProfile.setNavigateOnClick(EditProfileActivity::class.java)
            linChangePassword.setNavigateOnClick(ChangePasswordActivity::class.java)
            linLinkWeb.setNavigateOnClick(LinkWebActivity::class.java)
            linReferralCode.setNavigateOnClick(ReferralCodeActivity::class.java)
            linSettings.setNavigateOnClick(SettingsActivity::class.java)
            // phoneNumber is read at click time, so the number passed on is the current one.
            linChangePhone.setClickAction { phoneListener?.navigateToReward(phoneNumber) }
            imgEditAvatar.setClickAction { choosePhotoSource() }
            // Only the request happens here; the screen resets when the Logout event arrives.
            linLogout.setClickAction { viewModel.requestLogout() }
        }
    }

    override fun observeData() {
        // Tied to this fragment's lifecycle. The else branch ignores any event type not listed.
        observe(this, viewModel.events) { event ->
            when (event) {
                is ProfileViewModel.Event.UpdateProfile -> showUser(event.data)
                is ProfileViewModel.Event.ShowUpdatePhoto -> binding.imgAvatar.loadImage(event.avatarUrl)
                is ProfileViewModel.Event.ShowPremium ->
                    if (event.isPremium) binding.imgPremium.visible() else binding.imgPremium.gone()
                is ProfileViewModel.Event.RequestOtpSuccess -> {
                    // pendingToken and originalPhone were set in requestPhoneChange before the OTP
                    // request, so they belong to the number that this success answers.
                    verifyOtpLauncher.launch(VerifyBundle(pendingToken, otpRequestContext = originalPhone, otpData = event.otpData))
                }
                is ProfileViewModel.Event.RequestOtpConcurrent -> showMessage(event.message)
                is ProfileViewModel.Event.Logout -> {
                    // The fields go to guest state before the splash screen opens. The cast
                    // expects the host activity to be a BaseActivity.
                    showUser(null)
                    (requireActivity() as BaseActivity<*, *>).showSplashScreen()
                }
                else -> {}
            }
        }
    }

    override fun onResume() {
        super.onResume()
        orientationListener.enable()
        // Re-rendered on every resume so that edits made on other screens show up on return.
        showUser(viewModel.currentUser())
        // Added to compositeDisposable so the subscription ends with the view model.
        // ProfileViewModelConsumer in mode 0 receives the result.
        viewModel.compositeDisposable.add(viewModel.localDataSource.api.checkPremium("").applySchedulers().subscribe(ProfileViewModelConsumer(viewModel, 0)))
    }

    override fun onPause() {
        // Disabled before super.onPause, the mirror of enable after super.onResume, so orientation
        // updates stop while the screen is hidden.
        orientationListener.disable()
        super.onPause()
    }

    /**
     * Starts the OTP check for a new phone number returned by the change-phone screen.
     */
    fun requestPhoneChange(phone: String, otpContext: String) {
        // Both values are stored before the request because the RequestOtpSuccess handler reads
        // them back.
        pendingToken = phone
        originalPhone = otpContext
        viewModel.requestOtp(phone, otpContext)
    }

    /**
     * Sends a picked or taken image no larger than MAX_IMAGE_SIZE bytes as the new avatar (the
     * camera's result ends here); the answer comes back as Event.ShowUpdatePhoto.
     */
    @JvmOverloads
    fun checkFileSize(file: File, type: String = "image/jpeg"): Boolean {
        // MAX_IMAGE_SIZE is 2 × 1024 × 1024 = 2,097,152 bytes. A file of exactly that size is
        // uploaded; one byte more shows the too-large message, and nothing is sent.
        if (file.length() > MAX_IMAGE_SIZE) {
            showMessage(getString(R.string.pr_message_image_too_large))
            return false
        }
        // The form field is named "image". A type string that toMediaTypeOrNull cannot parse
        // becomes a null media type.
        val image = MultipartBody.Part.createFormData("image", file.name, file.asRequestBody(type.toMediaTypeOrNull()))
        viewModel.repository.uploadAvatar(viewModel.compositeDisposable, image)
        return true
    }

    /** Sends the picked image as the new avatar. */
    fun uploadImage(uri: Uri) {
        val resolver = requireContext().contentResolver
        // The cache file has a fixed name, so each pick overwrites the previous copy.
        val file = File(requireContext().cacheDir, "avatar.jpg")
        // use closes both streams even if the copy throws. A null input stream skips the copy
        // entirely.
        resolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } }
        // image/jpeg stands in when the provider reports no MIME type.
        checkFileSize(file, resolver.getType(uri) ?: "image/jpeg")
    }

    /** Asks whether the new avatar comes from the gallery or the camera (DialogButtonListener's modes 0 and 1). */
    private fun choosePhotoSource() {
        // Inflated with no parent, because the dialog supplies the container through setView.
        val view = layoutInflater.inflate(R.layout.dialog_choose_photo, null)
        val dialog = AlertDialog.Builder(requireContext()).setView(view).create()
        view.findViewById<View>(R.id.btn_gallery).setOnClickListener(DialogButtonListener(this, dialog, 0))
        view.findViewById<View>(R.id.btn_camera).setOnClickListener(DialogButtonListener(this, dialog, 1))
        dialog.show()
    }

    private fun showUser(user: User?) {
        with(binding) {
            // The guest state clears the text fields and hides logout, but leaves the avatar image
            // as it was.
            if (user == null) {
                tvName.text = getString(R.string.pr_label_guest)
                tvEmail.text = ""
                tvPhone.text = ""
                linLogout.gone()
                return
            }
            tvName.text = user.name.orEmpty()
            tvEmail.text = user.email.orEmpty()
            tvPhone.text = user.phone.orEmpty()
            linLogout.visible()
            val avatar = user.avatarUrl
            // A null or empty URL keeps whatever avatar is already shown.
            if (!avatar.isNullOrEmpty()) {
                imgAvatar.loadImage(avatar)
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 3
        const val MAX_IMAGE_SIZE = 2L * 1024 * 1024
    }
}
