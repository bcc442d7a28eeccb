/*
 * Shows the terms page in a WebView and reports the user's choice to the caller as an activity
 * result. Agree finishes with RESULT_OK and reject finishes with RESULT_CANCELED.
 */
package id.co.cyvaren.presentation.term

import android.annotation.SuppressLint
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import app.common.LoggingWebViewClient
import app.listeners.BaseViewModel
import dagger.hilt.android.AndroidEntryPoint
import id.co.cyvaren.R
import id.co.cyvaren.databinding.ActivityTermBinding

@AndroidEntryPoint
@SuppressLint("SetJavaScriptEnabled")
class TermActivity : Hilt_TermActivity(ActivityTermBinding::inflate) {

    override val viewModel by viewModels<TermViewModel>()

    /**
     * The screen has no data to observe.
     */
    override fun observeData() {
    }

    override fun initViews() {
        val social = intent.getStringExtra("social")
        val from = intent.getStringExtra("from")

        // JavaScript is turned on before loadUrl so the page's scripts run on the first load, and
        // the class-level annotation silences the lint warning.
        binding.wvTerm.settings.javaScriptEnabled = true
        binding.wvTerm.setBackgroundColor(ContextCompat.getColor(this, R.color.white_seven))
        binding.wvTerm.webViewClient = LoggingWebViewClient()
        binding.wvTerm.loadUrl(getString(R.string.term_url_term_condition))

    }

    override fun setupListeners() {
        // Both buttons close the screen, so the caller can tell the choice apart only by the
        // result code.
        setClickAction(binding.btnReject) {
            setResult(RESULT_CANCELED)
            finish()
        }
        setClickAction(binding.btnAgree) {
            setResult(RESULT_OK)
            finish()
        }
    }
}
