/*
 * Shows the user's own referral code and lets them submit another code. initViews shows loading
 * and asks the repository for the user's code. observeData reacts to the view model's one-shot
 * states by filling in the code and share text, showing a success dialog, or showing an inline
 * error. setupListeners wires copy, share and apply, plus a text watcher that enables apply only
 * when the input is longer than four characters.
 */
package id.co.cyvaren.presentation.referralcode

import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import id.co.obtedex.model.request.referralcode.ReferralCodeRequest
import android.text.Editable
import android.text.TextWatcher
import android.widget.Button
import androidx.activity.viewModels
import app.common.DialogFactory
import app.util6.invisible
import extensions.observe
import app.util6.visible
import id.co.cyvaren.R
import id.co.cyvaren.databinding.ActivityReferralCodeBinding
import ui.WindowUtils as WindowHelper
import app.listeners.BaseViewModel.ViewState

class ReferralCodeActivity : Hilt_ReferralCodeActivity<ReferralCodeViewModel, ActivityReferralCodeBinding>(ActivityReferralCodeBinding::inflate) {
    /**
     * The base class reaches this instance through the viewModel override at the end of the class.
     */
    private val referralCodeViewModel: ReferralCodeViewModel by viewModels()
    /**
     * Stays empty until GetSuccessReferralCode arrives, so sharing before the code loads sends an
     * empty text.
     */
    private var shareCodeMessage = ""

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun initViews() {
        updateToolbarWithDefaults(binding.toolbar.toolbar, "", true)

        with(viewModel) {
            // Loading is posted before the request. The view model posts HideLoading when either a
            // success or a failure comes back.
            postState(ViewState.Loading)
            repository.fetchMyCode(compositeDisposable)
        }
    }

    override fun observeData() {
        observe(viewModel.uiState) { uiState ->
            when (uiState) {
                is ReferralCodeViewModel.UiState.GetSuccessReferralCode -> {
                    binding.tvCode.text = uiState.myCodeDomainModel.myCode
                    shareCodeMessage = uiState.myCodeDomainModel.shareCodeMessage
                }
                is ReferralCodeViewModel.UiState.SuccessDialogShown -> {
                    with(binding.edCode) {
                        // Clearing the field triggers the text watcher with length 0, which
                        // disables apply and hides the error again.
                        setText("")
                    }

                    val builder = with(this) {
                        AlertDialog.Builder(this)
                    }
                    val view = with(this) {
                        layoutInflater.inflate(R.layout.alert_dialog_success_submit_referral_code_v2, null)
                    }
                    builder.setView(view)
                    val successAlertDialog = DialogFactory.createDialog(builder, false, false)

                    // The button is looked up in the dialog's own inflated view, not in the screen
                    // binding.
                    val btnOk = view.findViewById<Button>(R.id.btn_ok)
                    btnOk.setClickAction {
                        successAlertDialog.dismiss()
                    }

                    successAlertDialog.window?.let { WindowHelper.colorAtTransparent(0, it) }
                    successAlertDialog.show()
                }
                is ReferralCodeViewModel.UiState.FailedReferralCode -> {
                    // Only submit failures with code 400 reach here. Other failures become toasts
                    // in the view model.
                    binding.tvError.text = uiState.message
                    with(binding.tvError) {
                        // The error stays visible until the next edit of the code field, because
                        // setSubmitEnabled hides it in both branches.
                        visible()
                    }
                }
                else -> {
                    // ignore
                }
            }
        }
    }

    override fun setupListeners() {
        with(binding) {
            imgCopyCode.setOnClickListener {
                val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // Copies whatever tvCode shows at click time, which is the layout's own text
                // before the code has loaded.
                clipboard.setPrimaryClip(ClipData.newPlainText(null, tvCode.text))
            }

            btnApply.setOnClickListener {
                hideKeyboard()
                with(viewModel) {
                    postState(ViewState.Loading)
                    // The code is trimmed before sending, but the length check in the watcher
                    // counts untrimmed text. For example, "  ab  " (6 characters) enables apply
                    // and submits "ab".
                    repository.submitReferralCode(compositeDisposable, ReferralCodeRequest(edCode.text.toString().trim()))
                }
            }
            imgShare.setOnClickListener {
                val intent = Intent(Intent.ACTION_SEND).apply {
                    type = "text/plain"
                    putExtra(Intent.EXTRA_TEXT, shareCodeMessage)
                }
                // A null chooser title leaves the system's default title.
                startActivity(Intent.createChooser(intent, null))
            }
            edCode.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    // ignore
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // ignore
                }

                override fun afterTextChanged(editable: Editable?) {
                    // A null editable leaves the button and error state unchanged.
                    if (editable != null) {
                        // Example: "ABCD" (length 4) keeps apply disabled, while "ABCDE" (length
                        // 5) enables it.
                        if (editable.toString().length > 4) {
                            setSubmitEnabled(isEnabled = true)
                        } else {
                            setSubmitEnabled(isEnabled = false)
                        }
                    }
                }
            })
        }
    }

    /**
     * Enabling or disabling swaps the background drawable together with isEnabled, so the button's
     * look tracks its clickability.
     */
    private fun setSubmitEnabled(isEnabled: Boolean) {
        if (isEnabled) {
            binding.btnApply.setBackgroundResource(R.drawable.bg_new_rounded_purple_32)
            binding.btnApply.isEnabled = true
            binding.tvError.invisible()
        } else {
            binding.btnApply.setBackgroundResource(R.drawable.bg_new_rounded_gray_32)
            binding.btnApply.isEnabled = false
            binding.tvError.invisible()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override val viewModel: ReferralCodeViewModel get() = referralCodeViewModel
}
