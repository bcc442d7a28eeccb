/*
 * Runs a screen with three CCTV tabs (all, near, favorite) in a pager, a search box, and location
 * tracking for its fragments. onPreInit reads launch extras and may fix the location. initViews
 * then builds the pages, swapping in a sign-in page for logged-out users, and starts both location
 * helpers. observeData turns their states into currentLocation, which fragments read through
 * getCurrentLocation. Tab buttons change currentPage, and that page picks the Fragment Result key
 * under which search keywords are sent. Permission and activity results are passed on to the
 * location helpers.
 */
package id.co.cyvaren.presentation.cctv

import adapter.MainPagerAdapter
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.model.LatLng
import dagger.hilt.android.AndroidEntryPoint
import extensions.observeWith
import id.co.cyvaren.R
import id.co.cyvaren.base.BaseActivity
import id.co.cyvaren.databinding.ActivityCctvBinding
import id.co.cyvaren.presentation.cctvall.CctvAllFragment
import id.co.cyvaren.presentation.cctvfavorite.CctvFavoriteFragment
import id.co.cyvaren.presentation.cctvnear.CctvNearFragment
import id.co.cyvaren.presentation.landing.LandingSignInFragment
import app.common.LocationLiveData
import app.common.LocationPermissionLiveData
import provider.CctvInjectable

@AndroidEntryPoint
class CctvActivity : Hilt_CctvActivity<CctvViewModel, ActivityCctvBinding>(
    ActivityCctvBinding::inflate
),CctvInjectable{
    /**
     * Returns the Hilt-provided instance from the delegate, so the base class and this activity
     * share one view model.
     */
    override val viewModel: CctvViewModel
        get() {
        return cctvViewModel
    }

    private lateinit var pageCctvAll: Fragment
    private lateinit var pageCctvFavorite: Fragment
    private val nearFragment = CctvNearFragment()
    /**
     * Read from the launch intent on first use, defaulting to false, and handed only to the
     * favorite page.
     */
    private val isPremium: Boolean by lazy {
        intent.getBooleanExtra(
            "key_premium",
            false
        )
    }
    /**
     * True when launched with SEE_MORE: the location then comes from the extras, and the Near tab
     * opens first.
     */
    private var seeMore  = false
    private val cctvViewModel: CctvViewModel by viewModels()
    private lateinit var fusedLocationUtil: LocationLiveData
    private lateinit var locationLiveData: LocationPermissionLiveData
    /**
     * Stays null until a fix arrives or the extras supply one; while it is non-null, the Granted
     * branch in observeData starts no location updates.
     */
    private var currentLocation: LatLng? = null
    /**
     * Index of the visible tab, 0 to 2, which picks the result key in performSearch and
     * afterTextChanged.
     */
    private var currentPage = initialPage

    /**
     * Falls back to (0,0) when there is no fix, so (0,0) can mean either no location yet or a real
     * reading there.
     */
    override fun getCurrentLocation(): LatLng {
        return currentLocation ?: LatLng(0.0,0.0)
    }

    /**
     * Missing coordinate extras default to 0.0 each, so SEE_MORE without them gives (0,0), not
     * null.
     */
    override fun onPreInit() {
        intent.apply {
            seeMore = getBooleanExtra("SEE_MORE",false)
            if(seeMore){
                val lat = intent.getDoubleExtra("KEY_LATITUDE",0.0)
                val long = intent.getDoubleExtra("KEY_LONGITUDE",0.0)
                currentLocation = LatLng(lat,long)
            }
        }
    }

    override fun initViews() {
        updateToolbarWithDefaults(
            binding.toolbar.toolbar,
            "",
            true
        )
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        // Logged-out users get a sign-in page in the All and Favorite slots; the Near slot is
        // always the same CctvNearFragment instance.
        pageCctvAll = if (viewModel.isLoggedIn()) {
            CctvAllFragment()
        }else{
            LandingSignInFragment()
        }
        pageCctvFavorite = if (viewModel.isLoggedIn()) {
            CctvFavoriteFragment().apply {
                isPremium = this@CctvActivity.isPremium
            }
        }else{
            LandingSignInFragment()
        }
        fusedLocationUtil = LocationLiveData().apply {
            startLocationUpdates(false)
        }
        locationLiveData = LocationPermissionLiveData(this)
        getLocationLiveData().requestLocationPermission()
        // This order sets the tab indices used everywhere: 0 All, 1 Near, 2 Favorite.
        val pages = listOf(pageCctvAll,nearFragment,pageCctvFavorite)
        MainPagerAdapter(this,pages).apply pageAdapter@{
            binding.apply {
                // Swiping is off, so the page changes only through selectTab, which keeps
                // currentPage, the pager and the button colors in step.
                vpPageCctv.isUserInputEnabled = false
                vpPageCctv.adapter = this@pageAdapter
                if (seeMore){
                    selectTab(1)
                }
                updateSearchEnabled()
            }
        }
    }

    override fun observeData() {
        // Acts on Granted only while no location is known. If the fused helper still lacks
        // permission, it asks for it; otherwise it restarts updates with geocoding off and checks
        // the location settings.
        observeWith(getLocationLiveData()){state->
            when(state){
                is LocationPermissionLiveData.LocationPermissionState.Granted -> {
                    // Handle Granted
                    if (currentLocation == null){
                        if (!getFusedLocationUtil().hasLocationPermission()) {
                            getFusedLocationUtil().requestLocationPermission(this)
                        }else{
                            getFusedLocationUtil().apply {
                                startLocationUpdates(false)
                                shouldGeocode  = false
                                checkLocationSettings()
                            }
                        }
                    }
                }
                is LocationPermissionLiveData.LocationPermissionState.Denied -> {
                    showToastWithDefaults("Gps Not Enable")
                }
                else -> {}
            }
        }
        observeWith(getFusedLocationUtil()) { state ->
            when (state) {
                is LocationLiveData.LocationState.OnLocationUpdates -> {
                    // Handle successful location update
                    currentLocation = LatLng(state.latitude, state.longitude)
                }
                is LocationLiveData.LocationState.PermissionDenied -> {
                    // Handle permission denial
                    val location = currentLocation
                    // A known nonzero location is reset to (0,0), for example (-6.2, 106.8)
                    // becomes (0,0). A null location stays null, so a later Granted state can
                    // still start updates.
                    if (location != null && location.latitude != 0.0 && location.longitude != 0.0) {
                        currentLocation = LatLng(0.0, 0.0)
                    }
                }
                else -> {}
            }
        }

    }

    override fun setupListeners() {
        binding.apply {
            setClickAction(btnCctvAll){
                selectTab(0)
            }
            setClickAction(btnCctvNear){
                selectTab(1)
            }
            setClickAction(btnCctvFavorite){
                selectTab(2)
            }
            setClickAction(btnSearch){
                performSearch()
            }
            // Clearing the field sends the literal keyword "empty" under the current tab's key.
            // This also fires when performSearch clears the text for a logged-out user.
            edtSearch.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

                override fun afterTextChanged(s: Editable?) {
                    if(s?.length == 0){
                        val queryKey = when (currentPage) {
                            1 -> "KEYWORD_SEARCH_NEAR"
                            2 -> "KEYWORD_SEARCH_FAV"
                            else -> "KEYWORD_SEARCH"
                        }
                        sendKeywordResult("empty", queryKey)
                    }
                }
            })
            edtSearch.setOnKeyListener(object : View.OnKeyListener {
                override fun onKey(view: View?, keyCode: Int, event: KeyEvent): Boolean {
                    // Only the key-down half of Enter triggers a search, so the matching key-up
                    // does not search a second time.
                    if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                        hideKeyboard()
                        edtSearch.clearFocus()
                        edtSearch.isCursorVisible = false
                        performSearch()
                        // Return 'true' to consume the key event, preventing the default behavior.
                        return true
                    }
                    // Return 'false' to let the system handle other key events as usual.
                    return false
                }
            })
        }
    }

    /**
     * A logged-in user's non-empty text goes to the current tab's key, and empty text is ignored.
     * A logged-out user has the text cleared and sees a toast instead.
     */
    private fun performSearch() {
        binding.apply {
            val isLoggedIn = viewModel.isLoggedIn()
            if (isLoggedIn) {
                val input = edtSearch.text.toString()
                if(input.isNotEmpty()){
                    // Send data to the Fragment using Fragment Result API
                    val queryKey = when (currentPage) {
                        1 -> "KEYWORD_SEARCH_NEAR"
                        2 -> "KEYWORD_SEARCH_FAV"
                        else -> "KEYWORD_SEARCH"
                    }

                    sendKeywordResult(input,queryKey)
                }
            } else {
                edtSearch.setText("")
                showToastWithDefaults("Please, Login for search CCTV")
            }
        }
    }

    /**
     * Login alone decides this; selectTab(1) overrides it by enabling the field on the Near tab.
     */
    private fun updateSearchEnabled() {
        binding.edtSearch.isEnabled = viewModel.isLoggedIn()
    }

    private fun getFusedLocationUtil(): LocationLiveData {
        return fusedLocationUtil
    }

    private fun getLocationLiveData(): LocationPermissionLiveData {
        return locationLiveData
    }

    /**
     * The receiving fragment must listen on the same key and read the text from the "keyword"
     * bundle entry.
     */
    private fun sendKeywordResult(input: String, queryKey:String) {
        // Send data to the Fragment using Fragment Result API
        supportFragmentManager.setFragmentResult(queryKey, bundleOf("keyword" to input))
    }

    /**
     * Records the position, moves the pager and colors the chosen button pink and the others
     * purple. Near enables search regardless of login. A position outside 0..2 changes currentPage
     * only, which sends later keywords to KEYWORD_SEARCH.
     */
    private fun selectTab(position: Int) {
        with(binding) {
            currentPage = position
            when (position) {
                0 -> {
                    vpPageCctv.currentItem = position
                    btnCctvAll.setTextColor(ContextCompat.getColor(this@CctvActivity, R.color.base_text_pink))
                    btnCctvNear.setTextColor(ContextCompat.getColor(this@CctvActivity, R.color.base_purple))
                    btnCctvFavorite.setTextColor(ContextCompat.getColor(this@CctvActivity, R.color.base_purple))
                    updateSearchEnabled()
                }
                1 -> {
                    vpPageCctv.currentItem = position
                    btnCctvAll.setTextColor(ContextCompat.getColor(this@CctvActivity, R.color.base_purple))
                    btnCctvNear.setTextColor(ContextCompat.getColor(this@CctvActivity, R.color.base_text_pink))
                    btnCctvFavorite.setTextColor(ContextCompat.getColor(this@CctvActivity, R.color.base_purple))
                    binding.edtSearch.isEnabled = true
                }
                2 -> {
                    vpPageCctv.currentItem = position
                    btnCctvAll.setTextColor(ContextCompat.getColor(this@CctvActivity, R.color.base_purple))
                    btnCctvNear.setTextColor(ContextCompat.getColor(this@CctvActivity, R.color.base_purple))
                    btnCctvFavorite.setTextColor(ContextCompat.getColor(this@CctvActivity, R.color.base_text_pink))
                    updateSearchEnabled()
                }
            }

        }
    }

    private companion object{
        const val initialPage = 0
    }

    /**
     * Only the request code reaches the permission helper; the result code and data are not passed
     * on.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        getLocationLiveData().onSettingsResult(requestCode)
    }

    /**
     * The same permission result goes to both helpers, since either of them may have made the
     * request (the permission helper at startup, the fused helper in the Granted branch).
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        getLocationLiveData().onRequestPermissionsResult(requestCode, permissions, grantResults)
        getFusedLocationUtil().onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

}
