/*
 * Shows a web page in a WebView. The page is chosen by a key passed in the launching intent. start
 * puts the key in the intent, and initViews maps it to a URL and calls setupWebView. That method
 * installs a client that shows the progress bar while a page loads and swaps the WebView for an
 * ErrorView when the main frame fails. The ErrorView's retry button calls onRetry, which runs
 * setupWebView again for the same URL.
 */
package id.co.cyvaren.presentation.webview

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.http.SslError
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import dagger.hilt.android.AndroidEntryPoint
import app.util6.gone
import app.util6.visible
import id.co.braretro.utility.richview.ErrorView
import id.co.cyvaren.R
import id.co.cyvaren.base.BaseActivity
import id.co.cyvaren.databinding.ActivityWebViewBinding

@AndroidEntryPoint
class WebViewActivity : Hilt_WebViewActivity<WebViewModel, ActivityWebViewBinding>(ActivityWebViewBinding::inflate) , ErrorView.OnRetryClickListener{
    companion object{
        /**
         * The key goes under the "Webview" extra, the same name initViews reads, and the screen
         * opens with a fade transition.
         */
        fun start(context : Activity, pageKey: String?){
            Intent(context, WebViewActivity::class.java).apply {
                putExtra("Webview", pageKey)
                context.startActivity(this)
                context.overridePendingTransition(R.anim.transition_fade_in, R.anim.transition_fade_out)
            }
        }
    }
    /**
     * Views are looked up with findViewById in initViews, so these stay null until then.
     */
    private var webView: WebView? = null
    private var progressBar: ProgressBar? = null
    private var errorView: ErrorView? = null
    private var url : String? = null
    override val viewModel by viewModels<WebViewModel>()
    private var pageKey : String? = null
    override fun observeData() {
    }

    override fun setupListeners() {

    }

    override fun initViews() {
        pageKey = intent.getStringExtra("Webview")
        webView = findViewById(R.id.wv_settings)
        progressBar = findViewById(R.id.progressBar)
        errorView = findViewById(R.id.ev_webview)
        updateToolbarWithDefaults(binding.toolbar.toolbar, "", true)
        // Pages run their JavaScript, since it is enabled before any URL is loaded.
        webView?.settings?.javaScriptEnabled = true
        // Known page keys map to fixed URLs; anything else is loaded as given
        url = when(pageKey){
            "privacy" -> getString(R.string.url_policy)
            "faq" -> getString(R.string.url_faq)
            "about_us" -> getString(R.string.url_about)
            "terms&condition" -> getString(R.string.url_term_condition)
            "how_to_use" -> getString(R.string.url_how_to_use)
            "contact_us" -> getString(R.string.url_contact)
            else -> pageKey
        }
        setupWebView()
    }

    /**
     * Must run after url is set; it resets visibility so a retry hides a previous error view
     * before reloading.
     */
    fun setupWebView(){
        webView?.visibility = View.VISIBLE
        errorView?.visibility = View.GONE
        webView?.webViewClient = object : WebViewClient(){
            override fun onReceivedSslError(view: WebView,
                                            handler: SslErrorHandler,
                                            error: SslError) {
                // Cancelling stops loading for any resource whose certificate fails validation; no
                // error view is set up here.
                handler.cancel()
            }
            override fun onReceivedError(
                view: WebView,
                request: WebResourceRequest,
                error: WebResourceError
            ) {
                // Failures of sub-resources such as images or scripts are ignored, so only a
                // failed page load replaces the WebView with the error view.
                if (!request.isForMainFrame) return
                progressBar?.gone()
                webView?.visibility = View.GONE
                val errorMessage = getString(R.string.message_error_no_internet)
                errorView?.visibility = View.VISIBLE
                errorView?.setErrorTitle(errorMessage)
                errorView?.setErrorTitle(errorMessage)
                errorView?.setErrorMessage(getString(R.string.message_check_network))
                errorView?.setErrorTitle(getString(R.string.error_title_no_internet))
                errorView?.setErrorImage(ContextCompat.getDrawable(this@WebViewActivity, R.drawable.img_error_no_internet))
                errorView?.setButtonText(getString(R.string.dialog_btn_retry))
                errorView?.showButton(true)
                // Retry clicks go to onRetry below.
                errorView?.setOnRetryClickListener(this@WebViewActivity)
                super.onReceivedError(view, request, error)
                timber.log.Timber.d("error : $error")
            }
            // The progress bar is shown on every page start and hidden on finish, so it also
            // appears for links followed inside the WebView.
            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                progressBar?.visible()
                super.onPageStarted(view, url, favicon)
                timber.log.Timber.d("started")
            }
            override fun onPageFinished(view: WebView, url: String) {
                progressBar?.gone()
                super.onPageFinished(view, url)
                timber.log.Timber.d("finished")
            }
        }
        // A null url, from a missing extra, loads nothing.
        url?.let { webView?.loadUrl(it) }

    }

    /**
     * Shows the progress bar first, then reinstalls the client and reloads the same url through
     * setupWebView.
     */
    override fun onRetry() {
        progressBar?.visible()
        setupWebView()
    }
}
