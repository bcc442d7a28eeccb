package id.co.cyvaren.presentation.inbox.detail

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.util.Patterns
import androidx.activity.viewModels
import androidx.core.view.isVisible
import app.util6.gone
import app.util6.loadImage
import extensions.observeWith
import app.util6.visible
import id.co.obtedex.model.request.inbox.InboxDetailRequest
import id.co.obtedex.model.request.inbox.InboxRequest
import id.co.obtedex.model.response.inbox.InboxData
import id.co.cyvaren.R
import id.co.cyvaren.databinding.ActivityInboxDetailBinding
import id.co.cyvaren.presentation.inbox.InboxViewModel
import id.co.cyvaren.presentation.main.MainActivity

class InboxDetailActivity :
    Hilt_InboxDetailActivity<InboxViewModel, ActivityInboxDetailBinding>(ActivityInboxDetailBinding::inflate) {
    private var inboxData: InboxData? = null
    private var url: String? = null
    private var notificationId: Int = DEFAULT_VALUE
    private var readFlag: Int = DEFAULT_VALUE
    private var fromNotification: Boolean = false

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Initializes the viewModel lazily when first accessed.
     * Uses the activity's default ViewModel factory, store and creation extras.
     */
    override val viewModel: InboxViewModel by viewModels()

    /**
     * Sets up the views and initializes the ViewModel.
     */
    override fun initViews() {
        updateToolbarWithDefaults(binding.toolbar.toolbar, title = "", homeEnabled = true)
        intent.apply {
            // Without this extra, inboxData stays null and no detail request is made.
            inboxData = getParcelableExtra("INBOX_PARCEL")
            fromNotification = getBooleanExtra("KEY_FROM_NOTIFICATION_DRAWER", false)
            // Only a true value is written; opening from the inbox list never clears the stored
            // flag here.
            if (fromNotification) viewModel.refreshPreference.setFromNotification(fromNotification)
        }

        // Load details if inbox data was passed in the intent
        inboxData?.apply {
            this@InboxDetailActivity.notificationId = this.notificationId
            // readFlag becomes 1 only if the item was already read when it was opened; otherwise
            // it stays 0 and is later sent as isRead in the list refresh.
            if (this.isRead) readFlag = 1
            viewModel.listState.value = InboxViewModel.ListState.Loading
            // The detail result arrives through detailState, which observeData binds to the views.
            viewModel.repository.fetchInboxDetail(viewModel.compositeDisposable, InboxDetailRequest(this.notificationId))
        }

    }

    /**
     * Observes inbox detail data and binds it to the UI.
     */
    override fun observeData() {
        observeWith(viewModel.detailState) { state ->
            when (state) {
                is InboxViewModel.DetailState.DetailInbox -> {
                    val data = state.data.data

                    with(binding) {
                        url = data.url

                        // Set image visibility and content
                        if (data.imageUrl.isBlank()) {
                            cvImgInboxDetail.gone()
                        } else {
                            // Only load the image when it is a valid web URL
                            if (Patterns.WEB_URL.matcher(data.imageUrl).matches()) {
                                cvImgInboxDetail.visible()
                                ivInbox.loadImage(
                                    data.imageUrl,
                                    R.drawable.place_holder_slide_banner,
                                    progressBar
                                )
                            } else {
                                cvImgInboxDetail.gone()
                            }
                        }
                        // Set title and content
                        tvTitle.text = data.title
                        tvContentInbox.text = data.body

                        // Show or hide URL info based on URL availability
                        tvMoreInfo.isVisible = !TextUtils.isEmpty(url)

                        // Show or hide the link section based on URL availability
                        if (data.url.isNotEmpty()) {
                            linProgress.visible()
                            // Open the URL on click
                            tvMoreInfo.setOnClickListener {
                                // Following the link is the notification's action, reported to
                                // the server.
                                viewModel.repository.fetchInboxActions(viewModel.compositeDisposable, InboxDetailRequest(notificationId))
                                // Reads the url field when tapped, so it opens the URL from the
                                // latest detail result.
                                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                            }
                        } else linProgress.gone()

                        // Refresh the inbox when the notification is read
                        if (data.isRead) {
                            // The refresh sends readFlag, the read state captured on open, not
                            // data.isRead from this response.
                            viewModel.repository.fetchInbox(viewModel.compositeDisposable, InboxRequest(isRead = readFlag))
                        }
                    }
                }

                else -> {
                }
            }
        }
    }

    /**
     * Sets up click listeners (not used here).
     */
    override fun setupListeners() {
        // No listeners in this activity
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // When opened from the notification drawer, back also launches MainActivity.
        if (fromNotification) MainActivity.start(this) else finish()
    }
}
