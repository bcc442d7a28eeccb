/*
 * Shows the detail screen for one CCTV camera: its name, city, image, view count and favourite
 * state, a horizontal list of nearby cameras, and either an image ad or an AdMob banner. The
 * camera id comes from the launch extras or a deep link and is kept in cctvId. That id drives
 * loadGardeVo at start, on a no-internet retry, and on each resume that follows a pause. Every
 * result comes back as a GardeVoViewModel.UiState that observeData turns into view changes. The
 * first ShowGardeVo that carries data fills cctvData, which the favourite, share, map and
 * ad-player actions read later, and it also starts the nearby-camera query around that camera's
 * coordinates.
 */
package id.co.cyvaren.presentation.gardevo

import app.cctv2.CctvListAdapter
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.maps.model.LatLng
import extensions.valueOrZero
import dagger.hilt.android.AndroidEntryPoint
import dialog.SubscriptionPrompt
import id.co.obtedex.model.request.cctv.RequestCctv
import id.co.obtedex.model.request.cctv.RequestCctvFavorite
import id.co.obtedex.model.response.cctv.CctvData
import id.co.cyvaren.R
import id.co.cyvaren.base.BaseActivity
import id.co.cyvaren.databinding.ActivityGardeVoBinding
import app.binding2.ItemCctvNearMeBinding
import id.co.cyvaren.presentation.adsplayer.exoplayer.AdsExoPlayerActivity
import id.co.cyvaren.presentation.adsplayer.model.AdsDataParcel
import extensions.getDrawableCompat
import extensions.getStringCompat
import app.util6.gone
import app.util6.invisible
import app.util6.loadImageWithProgress
import extensions.observe
import extension.shareImages
import app.util6.visible
import app.common.AppUtils
import app.common.ErrorMessages
import app.util6.loadImage

/**
 * The binding's inflate reference passed to the base class is what makes the binding property used
 * throughout this class an ActivityGardeVoBinding.
 */
@AndroidEntryPoint
class GardeVoActivity : Hilt_GardeVoActivity<GardeVoViewModel, ActivityGardeVoBinding>(
    ActivityGardeVoBinding::inflate
) {
    companion object {
        /**
         * The id goes under "CCTV_ID", the key initViews reads first. With CLEAR_TOP, any
         * activities that sit above an existing instance in the task are removed.
         */
        fun startWithId(context: Activity, id: Long) {
            val intent = Intent(context, GardeVoActivity::class.java).apply {
                putExtra("CCTV_ID", id)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
            // The fade is applied to the transition this startActivity call has just started, so
            // the two calls must stay in this order.
            context.overridePendingTransition(
                R.anim.transition_fade_in, R.anim.transition_fade_out
            )
        }

        /**
         * The whole CctvData travels under "CCTV_PARCEL". initViews falls back on its id only when
         * no "CCTV_ID" extra is present. The nearby-camera list uses this to open another camera
         * from this screen.
         */
        fun startWithData(itemBinding: androidx.viewbinding.ViewBinding, activity: Activity, data: CctvData) {
            val intent = Intent(activity, GardeVoActivity::class.java).apply {
                putExtra("CCTV_PARCEL", data)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            activity.startActivity(intent)
            activity.overridePendingTransition(
                R.anim.transition_fade_in, R.anim.transition_fade_out
            )
        }
    }

    /**
     * Stays null until a ShowGardeVo carrying data arrives. Until then, share and the map link do
     * nothing, and the favourite button sends id 0.
     */
    private var cctvData: CctvData? = null
    /**
     * Assigned in initViews. If a ShowCctvNearMe state were handled before that, the access would
     * throw UninitializedPropertyAccessException.
     */
    private lateinit var adapter: CctvListAdapter
    private var isFavorite: Boolean = false
    private var adsDuration: Int = 0
    /**
     * Set in onPause and cleared in onResume, so the reload in onResume runs only when coming back
     * to the screen, not on the first resume after creation.
     */
    private var wasPaused: Boolean = false

    override val viewModel: GardeVoViewModel by viewModels()
    /**
     * Holds the camera id as text. For example, an extra of 42 gives "42", and a deep link ending
     * in "/99" gives "99".
     */
    private var cctvId = ""
    override fun initViews() {
        with(binding) {
            adviewGardeVo.adListener = object : AdListener() {}
            // The AdMob banner request is sent at once, before the premium state is known.
            // ShowPremium hides frmAds later for premium users.
            adviewGardeVo.loadAd(AdRequest.Builder().build())
            val data = intent.getParcelableExtra<CctvData>("CCTV_PARCEL")
            // The explicit "CCTV_ID" extra wins. Otherwise the parcel's id is used. With neither
            // present, the id becomes 0 and cctvId becomes "0".
            val data2 = intent.getLongExtra("CCTV_ID", data?.id ?: 0L)
            cctvId = data2.toString()
            // A deep link's last path segment takes precedence over the id from the extras
            val mUri = intent.data
            if (mUri != null) {
                mUri.lastPathSegment?.let { cctvId = it }
            }
            viewModel.loadGardeVo(
                RequestCctv(
                    id = cctvId,
                )
            )
            setupToolbar(toolbar.toolbar, "", homeEnabled = true)
            // Tapping a nearby camera reopens this activity with that camera's data.
            adapter = CctvListAdapter { itemBinding, cctv ->
                startWithData(itemBinding, this@GardeVoActivity, cctv)
            }
            rvNearme.run {
                layoutManager = LinearLayoutManager(
                    this@GardeVoActivity, LinearLayoutManager.HORIZONTAL, false
                )
                adapter = this@GardeVoActivity.adapter
                // Keeps the horizontal list out of nested scrolling, so vertical scrolling is
                // handled by the enclosing scroll view.
                isNestedScrollingEnabled = false
            }
        }
    }

    override fun observeData() {
        observe(viewModel.state) {
            when (it) {
                is GardeVoViewModel.UiState.ShowGardeVo -> {
                    with(binding) {
                        it.cctvData?.let { d ->
                            if (cctvData == null) {
                                cctvData = d
                                tvCctvName.text = d.description
                                tvGardeVoCity.text = d.cityName
                                imgGardeVo.loadImage(d.imageCctv, R.drawable.bg_cctv_under_maintance)
                                tvTotalViews.text = d.viewCount.toString()
                            } else {
                                cctvData = d
                            }
                            updateFavoriteIcon(d.favourite)
                            // The coordinates pass through LatLng and are unpacked straight back
                            // into the request. The nearby query sends distance 20 and page 0 as
                            // given here.
                            val position = LatLng(d.latitude, d.longitude)
                            viewModel.loadCctvNearMe(
                                RequestCctv(
                                    latitude = position.latitude,
                                    longitude = position.longitude,
                                    distance = 20,
                                    page = 0
                                )
                            )
                            showContent()
                        }
                        // This runs on every ShowGardeVo, even when the state carries no data.
                        viewModel.loadCctvs()
                    }
                }

                is GardeVoViewModel.UiState.OnGetDetailCctvFailed -> {
                    with(binding) {
                        // Any detail failure hides the main layout and title and shows the error
                        // view. The message then picks one of three branches.
                        lnGardeVo.gone()
                        tvTitle.gone()
                        errorGardeVo.visible()
                        // Only an exact match with NO_INTERNET_MESSAGE gets a retry button. The
                        // button reissues loadGardeVo with the current cctvId.
                        if (it.message == ErrorMessages.NO_INTERNET_MESSAGE) {
                            errorGardeVo.apply {
                                setErrorMessage(getStringCompat(this@GardeVoActivity, R.string.message_check_network))
                                setErrorTitle(getStringCompat(this@GardeVoActivity, R.string.error_title_no_internet))
                                setErrorImage(getDrawableCompat(this@GardeVoActivity, R.drawable.img_error_no_internet))
                                setButtonText(getStringCompat(this@GardeVoActivity, R.string.label_dialog_btn_retry))
                                showButton(true)
                                setOnRetryClickListener {
                                    viewModel.loadGardeVo(
                                        RequestCctv(
                                            id = cctvId,
                                        )
                                    )
                                }
                            }
                        } else if (it.message.contains("Invalid token. Please login")) {
                            // A message containing the token text gets a restart button. The
                            // launch intent with CLEAR_TASK and NEW_TASK starts a fresh task, and
                            // finishAffinity closes this one. If no launch intent is found, only
                            // finishAffinity runs.
                            errorGardeVo.apply {
                                setErrorMessage(it.message)
                                setButtonText("Restart App")
                                showButton(true)
                                setOnRetryClickListener {
                                    packageManager.getLaunchIntentForPackage(packageName)?.let { restartIntent ->
                                        restartIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                                        startActivity(restartIntent)
                                    }
                                    finishAffinity()
                                }
                            }
                        } else {
                            // Any other message gets the generic title, text and image. No button
                            // action is attached in this branch.
                            errorGardeVo.setErrorMessage(getStringCompat(this@GardeVoActivity, R.string.mesage_something_wrong_happens))
                            errorGardeVo.setErrorTitle(getStringCompat(this@GardeVoActivity, R.string.error_general))
                            errorGardeVo.setErrorImage(getDrawableCompat(this@GardeVoActivity, R.drawable.img_error_something_wrong))
                        }
                    }
                }


                is GardeVoViewModel.UiState.ShowLoading -> {
                    with(binding) {
                        contentGardeVo.invisible()
                        // Loading hides the content and shows the progress bar. showContent
                        // reverses both when Idle or ShowGardeVo data arrives.
                        pbGardeVo.visible()
                    }
                }

                is GardeVoViewModel.UiState.Idle -> showContent()

                is GardeVoViewModel.UiState.IsCctvFavourite -> {
                    updateFavoriteIcon(it.isFavourite)
                }

                is GardeVoViewModel.UiState.ShowAdsBanner -> {
                    with(binding) {
                        val data = it.data
                        imgAds.visible()
                        adsDuration = data.id
                        // An empty thumbnail URL skips the image ad and falls back to the AdMob
                        // view through hideAdsLoading. Otherwise the thumbnail loads with
                        // progressBar, and the default ad image is used on error.
                        if (data.thumbnailUrl.isEmpty()) {
                            hideAdsLoading()
                        } else {
                            imgAds.loadImageWithProgress(
                                data.thumbnailUrl,
                                R.drawable.img_default_ads,
                                progressBar,
                                errorImageRes = R.drawable.img_default_ads
                            )
                        }
                        // Tapping the image ad opens the player with the ad's fields packed into
                        // AdsDataParcel.
                        imgAds.setClickAction {
                            val adsListener =
                                AdsDataParcel(
                                    data.forceToUrl,
                                    data.assetUrl,
                                    data.skippableAfter,
                                    data.isLandscape,
                                    data.url,
                                    data.id,
                                    data.assetType
                                )
                            Intent(this@GardeVoActivity, AdsExoPlayerActivity::class.java).apply {
                                // cctvData is read when the click happens, not when the banner
                                // state arrived, so it carries the latest loaded camera and may
                                // still be null.
                                putExtra("CCTV_PARCEL", cctvData)
                                putExtra("KEY_ADS_DATA", adsListener)
                                startActivity(this)
                            }
                        }
                    }
                }

                is GardeVoViewModel.UiState.HideAdsBanner -> {
                    // Same fallback as an empty thumbnail: the image ad is hidden and the AdMob
                    // view is shown.
                    hideAdsLoading()
                }

                is GardeVoViewModel.UiState.ShowCctvNearMe -> {
                    with(binding) {
                        val data = it.data
                        // The list is replaced wholesale and fully redrawn. The shimmer
                        // placeholder then gives way to the list.
                        adapter.items.clear()
                        adapter.items.addAll(data.data)
                        adapter.notifyDataSetChanged()
                        shimmerView.gone()
                        rvNearme.visible()
                    }
                }

                is GardeVoViewModel.UiState.OnFailedCctvNear -> {
                    with(binding) {
                        // A failure hides the whole nearby section: label, list and placeholder.
                        labelCctvNear.gone()
                        rvNearme.gone()
                        shimmerView.gone()
                    }
                }

                is GardeVoViewModel.UiState.ResetState -> {
                    with(binding) {
                        // Shows the placeholder and hides the list until the next ShowCctvNearMe
                        // or OnFailedCctvNear arrives.
                        shimmerView.visible()
                        rvNearme.gone()
                    }
                }

                is GardeVoViewModel.UiState.ShowVideoAdd -> {
                    // Goes through the same path as tapping the camera image.
                    openAdsPlayer()
                }

                is GardeVoViewModel.UiState.ShowFavoriteAdded -> {
                    showOkDialog(getString(R.string.message_cctv_favorite_added_success))
                }

                is GardeVoViewModel.UiState.ShowFavoriteRemoved -> {
                    showOkDialog(getString(R.string.message_cctv_favorite_deleted_success))
                }

                is GardeVoViewModel.UiState.ShowDialogPremium -> {
                    // The prompt's callback leaves the screen through onBackPressed, which also
                    // finishes this activity with the fade.
                    SubscriptionPrompt.show(this, it.message) {
                        onBackPressed()
                    }
                }

                is GardeVoViewModel.UiState.ShowPremium -> {
                    // Premium users lose the ad frame. Everyone else gets a banner request keyed
                    // by device id, whose outcome comes back as a later state.
                    if (it.isPremium) {
                        with(binding) {
                            frmAds.gone()
                        }
                    } else {
                        viewModel.loadAdsBanner(AppUtils.getDeviceId(this@GardeVoActivity))
                    }
                    isFavorite = it.isPremium
                    with(binding) {
                        // The camera-image tap is set up in both branches and always goes through
                        // openAdsPlayer.
                        imgGardeVo.setClickAction {
                            openAdsPlayer()
                        }
                    }
                }

                is GardeVoViewModel.UiState.ClearEvent -> {

                }
            }
        }
    }

    override fun setupListeners() {
        with(binding) {
            btnFavorite.setClickAction {
                // Favouriting needs a logged-in user in sessionManager. Without one, only a toast
                // is shown and no request is sent.
                if (viewModel.sessionManager.user != null) {
                    val data = RequestCctvFavorite(
                        cctvID = (
                            cctvData?.id ?: 0L
                        )
                    )
                    viewModel.setCctvFavorite(data)
                } else {
                    showToast(getString(R.string.message_please_login))
                }
            }
            btnShare.setClickAction {
                // Sharing passes the camera id as text and its shareable URL to shareImages.
                cctvData?.let { data ->
                    shareImages(
                        this@GardeVoActivity, data.id.toString(), data.shareableUrl
                    )
                }
            }

            tvGardeVoCity.setClickAction {
                cctvData?.let { data ->
                    val lat = data.latitude
                    val long = data.longitude
                    val cctvName = data.cctvName
                    // getApplicationInfo throws NameNotFoundException when the Maps package is
                    // absent, which yields false here.
                    val isAppInstalled =
                        try {
                            packageManager.getApplicationInfo("com.google.android.apps.maps", 0)
                            true
                        } catch (e: PackageManager.NameNotFoundException) {
                            e.printStackTrace()
                            false
                        }
                    if (isAppInstalled) {
                        // With Maps installed, coordinates where either value is 0.0 are treated
                        // as missing and nothing opens. Otherwise a labelled geo query is built.
                        // For example, lat -6.2, long 106.8 and name "Gate" give
                        // "geo:0,0?q=-6.2,106.8(Gate)", sent only to the package named by
                        // R.string.google_maps.
                        if (lat != 0.0 && long != 0.0) {
                            try {
                                val uri =
                                    "geo:0,0?q=$lat,$long($cctvName)"
                                val intent = Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse(uri)
                                )
                                intent.setPackage(getString(R.string.google_maps))
                                startActivity(intent)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    } else {
                        // Without Maps, the base from R.string.google_maps_location is followed by
                        // "lat,long (name)" and opened with ACTION_VIEW. There is no
                        // zero-coordinate check on this path. If nothing can handle the intent, a
                        // toast is shown.
                        try {
                            startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse(
                                        getString(R.string.google_maps_location) + "${lat},${long} ($cctvName)"
                                    )
                                )
                            )
                        } catch (e: Exception) {
                            showToast(getString(R.string.message_no_google_map))
                        }
                    }
                }
            }

            labelCctvNear.setClickAction {
                with(binding) {
                    // Scroll to the bottom of the scroll view's content
                    val childView = scrollView.getChildAt(scrollView.childCount - 1)
                    val diff = childView.bottom + scrollView.paddingBottom - (scrollView.scrollY + scrollView.height)
                    scrollView.smoothScrollBy(0, diff)
                }
            }
        }
    }

    private fun showContent() {
        with(binding) {
            contentGardeVo.visible()
            pbGardeVo.gone()
        }
    }

    private fun updateFavoriteIcon(isFavourite: Boolean) {
        with(binding) {
            // The icon reflects only the flag passed in. It comes from ShowGardeVo data or from
            // IsCctvFavourite.
            btnFavorite.run {
                if (isFavourite) {
                    setImageResource(R.drawable.ic_favorite_cctv_on)
                } else {
                    setImageResource(R.drawable.ic_favorite_cctv_off)
                }
            }
        }
    }

    private fun hideAdsLoading() {
        // Swaps the image ad for the AdMob banner view.
        binding.apply {
            imgAds.gone()
            adviewGardeVo.visible()
        }
    }

    private fun openAdsPlayer() {
        // The onSuccess path opens the player with the camera and a packed ad. The onShowAdmob
        // path opens it with the camera only, with no "KEY_ADS_DATA" extra.
        viewModel.getAdsFreshModel("",
            onSuccess = { data ->
                val adsListener = AdsDataParcel(data.forceToUrl, data.assetUrl, data.skippableAfter, data.isLandscape, data.url, data.id, data.assetType)
                Intent(this@GardeVoActivity, AdsExoPlayerActivity::class.java).apply {
                    putExtra("CCTV_PARCEL", cctvData)
                    putExtra("KEY_ADS_DATA", adsListener)
                    startActivity(this)
                }
            },
            onShowAdmob = {
                Intent(this@GardeVoActivity, AdsExoPlayerActivity::class.java).apply {
                    putExtra("CCTV_PARCEL", cctvData)
                    startActivity(this)
                }
            })
    }

    override fun onBackPressed() {
        // The fade set after finish applies to this activity's exit.
        super.onBackPressed()
        finish()
        this.overridePendingTransition(R.anim.transition_fade_in, R.anim.transition_fade_out)
    }

    override fun onPause() {
        super.onPause()
        wasPaused = true
    }

    override fun onResume() {
        super.onResume()
        // Coming back re-requests the camera list and this camera's detail. Because cctvData is
        // already set by then, the new detail refreshes the favourite icon and the nearby list but
        // not the header texts.
        if (wasPaused) {
            viewModel.loadCctvs()
            viewModel.loadGardeVo(
                RequestCctv(
                    id = cctvId,
                )
            )
            wasPaused = false
        }
    }

}
