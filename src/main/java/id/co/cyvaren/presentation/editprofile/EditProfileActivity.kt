/*
 * Loads the signed-in user's profile into an edit form and sends the edited values back as an
 * UpdateProfileRequest. initViews shows a shimmer placeholder and starts the fetch. observeData
 * reacts to the view model's uiState: a loaded user fills the form and reveals it, Idle or
 * SuccessUpdateData re-enables the save button, and Finished shows a confirmation dialog.
 * setupListeners wires the birth-date picker and the save button. Dates are converted between the
 * API form yyyy-MM-dd and the display form dd MMMM yyyy in both directions.
 */
package id.co.cyvaren.presentation.editprofile

import android.app.AlertDialog
import android.content.DialogInterface
import app.transparency.DialogClickListener
import callbacks.ListenerDispatcher
import datepicker.DatePickerBuilder
import java.util.Calendar
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.RadioGroup
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import app.util6.gone
import app.util6.invisible
import extensions.observe
import app.util6.visible
import id.co.cyvaren.R
import id.co.cyvaren.databinding.ActivityEditProfileBinding
import id.co.obtedex.model.request.profile.UpdateProfileRequest
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import app.listeners.BaseViewModel

@AndroidEntryPoint
class EditProfileActivity : Hilt_EditProfileActivity<EditProfileViewModel, ActivityEditProfileBinding>(ActivityEditProfileBinding::inflate) {
    override val viewModel: EditProfileViewModel by viewModels()

    /**
     * Created empty in initViews and filled only when ResultDataUser arrives, so the safe calls in
     * observeData do nothing before initViews has run.
     */
    var celebrateAdapter: ArrayAdapter<String>? = null
    var spinnerIndex = DEFAULT_CODE

    override fun initViews() {
        updateToolbarWithDefaults(binding.toolbar.toolbar, "", true)

        celebrateAdapter = ArrayAdapter(this, R.layout.support_simple_spinner_dropdown_item)
        binding.spnUpdateCelebrate.adapter = celebrateAdapter

        // The placeholder stays visible and the form hidden until the ResultDataUser branch swaps
        // them.
        binding.shimmer.editProfile.visible()
        binding.constraintUpdateProfile.invisible()

        viewModel.postState(BaseViewModel.ViewState.Loading)
        viewModel.profileUseCases.fetchUser(viewModel.compositeDisposable)
    }

    override fun observeData() {
        observe(viewModel.uiState) { uiState ->
            when (uiState) {
                is EditProfileViewModel.UiState.ResultDataUser -> {
                    uiState.user.apply {
                        binding.tietFullname.setText(this.name)
                        binding.tvEmailValue.setText(this.email)
                        binding.tvPhoneValue.setText(this.phone)
                        // API date (yyyy-MM-dd) shown in display format
                        this.dateOfBirth?.let {
                            binding.tietDob.setText(
                                try {
                                    val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                                    val newDateFormat = SimpleDateFormat("dd MMMM yyyy", Locale.getDefault())
                                    // For example, "1990-05-17" becomes "17 May 1990" under an
                                    // English default locale. A ParseException is caught and
                                    // leaves the field blank.
                                    newDateFormat.format(dateFormat.parse(it) ?: "")
                                } catch (e: ParseException) {
                                    e.printStackTrace()
                                    ""
                                }
                            )
                        }
                        if (!this.gender.isNullOrEmpty()) {
                            // The comparison is case-sensitive, so any non-empty value other than
                            // exactly "male" checks the female button.
                            if (this.gender!! == "male") {
                                binding.rbMale.isChecked = true
                            } else {
                                binding.rbFemale.isChecked = true
                            }
                        }
                        val celebrate = this.celebrate
                        // Clearing before addAll keeps a repeated ResultDataUser from adding the
                        // five options a second time.
                        celebrateAdapter?.clear()
                        celebrateAdapter?.addAll(getCelebrateOptions())
                        celebrateAdapter?.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                        celebrateAdapter?.notifyDataSetChanged()
                        binding.spnUpdateCelebrate.adapter = celebrateAdapter

                        if (celebrate.isNullOrEmpty()) {
                            // Index 4 is the fifth and last entry of getCelebrateOptions.
                            binding.spnUpdateCelebrate.setSelection(4)
                        } else {
                            // Last option is selected when no option matches
                            var selectedIndex = 4
                            // The match ignores case, and a later match overwrites an earlier one.
                            // For example, a value equal to the third option gives index 2.
                            for ((index, value) in getCelebrateOptions().withIndex()) {
                                if (celebrate.equals(value, true)) selectedIndex = index
                            }
                            binding.spnUpdateCelebrate.setSelection(selectedIndex)
                        }
                        binding.shimmer.editProfile.gone()
                        binding.constraintUpdateProfile.visible()
                    }
                }
                is EditProfileViewModel.UiState.SuccessUpdateData, EditProfileViewModel.UiState.Idle -> {
                    binding.btnSave.isEnabled = true
                }
                is EditProfileViewModel.UiState.Finished -> {
                    // The dialog uses a custom layout whose OK button dismisses it. The window
                    // background is made transparent so only the inflated layout is drawn.
                    AlertDialog.Builder(this).apply {
                        val view = layoutInflater.inflate(R.layout.alert_dialog_confirm_update_profile_v2, null)
                        setView(view)
                        val alertDialog = create().also { dialog ->
                            view.findViewById<Button>(R.id.btn_ok).setOnClickListener {
                                dialog.dismiss()
                            }
                        }
                        alertDialog.window?.run {
                            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        }
                        alertDialog.show()
                    }
                }
                else -> {
                }
            }
        }
    }

    override fun setupListeners() = with(binding) {
        rgUpdateGender.setOnCheckedChangeListener { _: RadioGroup?, _: Int -> }
        tietDob.setOnClickListener {
            // The birth date picker, as the register screen opens it; ListenerDispatcher shows the
            // picked date.
            val today = Calendar.getInstance()
            val picker = DatePickerBuilder(this@EditProfileActivity, R.style.AppTheme_Dialog_Alert).apply {
                title = getString(R.string.reg_label_title_calendar)
                // The picker opens on today's date.
                dateMillis = today.timeInMillis
                year = today.get(Calendar.YEAR)
                month = today.get(Calendar.MONTH)
                day = today.get(Calendar.DAY_OF_MONTH)
                datePickerCallback = ListenerDispatcher(this@EditProfileActivity)
            }
            picker.build().apply {
                // The positive button carries the pick label, and its clicks go to a
                // DialogClickListener built on the same builder.
                setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.reg_label_title_calendar_btn_pick), DialogClickListener(picker))
                show()
            }
        }
        btnSave.setOnClickListener {
            val request = UpdateProfileRequest().apply {
                name = tietFullname.text.toString().trim()
                // Null is sent when neither radio button is checked.
                gender = if (rbMale.isChecked) "male" else if (rbFemale.isChecked) "female" else null
                celebrate = spnUpdateCelebrate.selectedItem?.toString()
                // shown as dd MMMM yyyy, sent as the API's yyyy-MM-dd
                dateOfBirth = try {
                    // The display text is parsed with the default locale, matching how it was
                    // formatted, and written with Locale.US so the API receives ASCII digits. For
                    // example, "17 May 1990" becomes "1990-05-17". Empty or unparsable text sends
                    // a null date.
                    SimpleDateFormat("dd MMMM yyyy", Locale.getDefault()).parse(tietDob.text.toString())
                        ?.let { SimpleDateFormat("yyyy-MM-dd", Locale.US).format(it) }
                } catch (e: ParseException) {
                    null
                }
            }
            // enabled again when the update result has been handled (Idle follows success and failure)
            btnSave.isEnabled = false
            // Loading is posted before the update call, the same order initViews uses for the
            // fetch.
            viewModel.postState(BaseViewModel.ViewState.Loading)
            viewModel.profileUseCases.updateUser(viewModel.compositeDisposable, request)
        }
    }

    /**
     * The order matters: the fallback index 4 used when loading the profile assumes exactly these
     * five entries in this order.
     */
    fun getCelebrateOptions(): List<String> {
        return listOf(
            getString(R.string.ep_option_celebrate_one),
            getString(R.string.ep_option_celebrate_two),
            getString(R.string.ep_option_celebrate_three),
            getString(R.string.ep_option_celebrate_four),
            getString(R.string.ep_option_celebrate_five)
        )
    }

    override fun onBackPressed() {
        // The fade transition is applied right after finish so that it animates this screen's
        // exit.
        finish()
        overridePendingTransition(R.anim.transition_fade_in, R.anim.transition_fade_out)
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
