/*
 * Provides a generic activity skeleton that inflates its ViewBinding with a function passed to the
 * constructor. In onCreate it wires the ViewModel's state LiveData and a connectivity LiveData to
 * handler objects, and runs the subclass hooks in a fixed order. The activity is its own
 * CoroutineScope on the main dispatcher, backed by a SupervisorJob that onDestroy cancels, so
 * coroutines launched from it end with it. The saved locale is applied in attachBaseContext,
 * before any resources load. onStart and onStop keep a count of open activities on the shared
 * Countly instance.
 */
package id.co.cyvaren.base

import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.IBinder
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleObserver
import androidx.viewbinding.ViewBinding
import com.google.android.gms.ads.MobileAds
import app.common.DialogHelper
import connection.ConnectionLiveData
import app.listeners.ActivityDismissListener
import app.listeners.AdInitLogger
import app.listeners.BaseViewModel
import app.listeners.ConnectionStatusHandler
import app.listeners.StateDispatchHandler
import extensions.observe
import id.co.cyvaren.R
import id.co.cyvaren.presentation.splash.SplashScreenActivity
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import ly.count.android.sdk.Countly
import app.dispatch3.ActionClickListener
import ui.dialog.nointernet.NoInternetDialogFragment
import ui.dialog.nointernet.NoInternetListener
import util.LocaleHelper

/**
 * BaseActivity
 * Abstract base class for all activities with ViewBinding + Coroutine support.
 */
@Suppress("DEPRECATION")
abstract class BaseActivity<VM : BaseViewModel, VB : ViewBinding>(
    private val inflate: (LayoutInflater) -> VB
) : AppCompatActivity(), CoroutineScope, LifecycleObserver, NoInternetListener {

    /* ---------- Fields ---------- */
    var chatReceiver: NoInternetDialogFragment? = null
    /**
     * Assigned at the start of onCreate, before the subclass hooks run; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var connectionLiveData: ConnectionLiveData
    /**
     * Created at the end of onCreate with the "please wait" text and stays null until then;
     * nothing in this class shows or hides it.
     */
    var progressDialog: AlertDialog? = null
    /**
     * With a SupervisorJob, one failing child coroutine does not cancel its siblings, and
     * cancelling the job in onDestroy stops every coroutine launched through this scope.
     */
    private val job = SupervisorJob()
    /**
     * Because Dispatchers.Main is part of the context, launch blocks in subclasses run on the UI
     * thread unless they switch context.
     */
    override val coroutineContext: CoroutineContext = job + Dispatchers.Main

    /* ---------- ViewBinding helpers ---------- */
    val binding: VB by lazy { inflate(layoutInflater) }

    /** Whether onRetry dismisses the no-internet dialog */
    var loadingEnabled: Boolean = true

    /**
     * Read in onCreate only after the subclass hooks have run, so it must be ready by then.
     */
    abstract val viewModel: VM

    /**
     * onCreate calls onPreInit, then initViews, then setupListeners, then observeData, all after
     * setContentView, so views reached through binding are already attached.
     */
    protected open fun onPreInit() {}
    protected abstract fun initViews()
    protected abstract fun observeData()
    protected abstract fun setupListeners()

    /* ---------- Utility Methods ---------- */
    protected fun setNavigateOnClick(view: View, target: Class<*>) {
        // The click behaviour is delegated to ActionClickListener, which is given this activity as
        // context.
        view.setOnClickListener(ActionClickListener(this, target))
    }

    /**
     * The extension compiles to setNavigateOnClick(View, Class), the same JVM signature as the
     * member above, so it needs its own JVM name to avoid a clash.
     */
    @JvmName("setNavigateOnClickOnView")
    fun View.setNavigateOnClick(target: Class<*>) {
        // Resolves to the two-argument member, not to this extension, so it does not recurse.
        setNavigateOnClick(this, target)
    }

    /**
     * This extension would share the JVM signature of the member setClickAction(View, Function0)
     * below, hence the separate JVM name.
     */
    @JvmName("setClickActionOnView")
    fun View.setClickAction(onClick: () -> Unit) {
        setOnClickListener { onClick() }
    }

    fun setClickAction(view: View, onClick: () -> Unit) {
        view.setClickAction(onClick)
    }

    /**
     * Does nothing when no view has focus, because the window token is then null.
     */
    open fun hideKeyboard() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // A NullPointerException while reading the focused view's token is logged and treated as
        // "no token".
        val token: IBinder? = try {
            currentFocus?.windowToken
        } catch (e: NullPointerException) {
            e.printStackTrace()
            null
        }
        if (token != null) {
            imm.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    /**
     * Checks every entry from the deprecated allNetworkInfo, which is why the class suppresses
     * deprecation warnings. It returns true if any Wi-Fi entry is both connected and available,
     * and logs the result.
     */
    open fun isWifiConnected(): Boolean {
        var isWifi = false
        val connManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        for (networkInfo in connManager.allNetworkInfo) {
            if (networkInfo.type == ConnectivityManager.TYPE_WIFI &&
                networkInfo.isConnected && networkInfo.isAvailable
            ) {
                isWifi = true
            }
        }
        timber.log.Timber.d("isWifi : $isWifi")
        return isWifi
    }

    fun startActivityWithFade(c: Class<*>) {
        startActivity(Intent(this, c))
        // Must follow startActivity immediately so the fade applies to that transition.
        overridePendingTransition(R.anim.transition_fade_in, R.anim.transition_fade_out)
    }

    fun showSplashScreen() {
        SplashScreenActivity.startUnauthenticated(this, true, true)
    }

    /**
     * A non-null toolbar becomes the support action bar; otherwise any existing action bar is
     * configured, and with none the call does nothing. showBack only controls the white
     * background, while homeEnabled controls the up arrow.
     */
    open fun setupToolbar(toolbar: Toolbar? = null, title: String = "", homeEnabled: Boolean, showBack: Boolean = true) {
        if (toolbar != null) setSupportActionBar(toolbar)
        if (supportActionBar != null) {
            supportActionBar?.setTitle(title)
            supportActionBar?.setDisplayHomeAsUpEnabled(homeEnabled)
            if (showBack) {
                supportActionBar?.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(this, R.color.white)))
            }
        }
    }

    /**
     * Leaves showBack at its default of true, so the white background is always applied when an
     * action bar exists.
     */
    fun updateToolbarWithDefaults(toolbar: Toolbar?, title: String, homeEnabled: Boolean) {
        setupToolbar(toolbar, title, homeEnabled)
    }

    protected fun shareText(text: String) {
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, text)
        }
        // The chooser title is a fixed English string, not a resource.
        startActivity(Intent.createChooser(intent, "Share via"))
    }

    fun showToast(message: String, duration: Int = Toast.LENGTH_SHORT) {
        Toast.makeText(this, message, duration).show()
    }

    fun showToastWithDefaults(message: String, duration: Int = Toast.LENGTH_SHORT) {
        showToast(message, duration)
    }

    /**
     * Shows a dialog with an empty title and a single OK button.
     */
    open fun showOkDialog(message: String) {
        DialogHelper.showDialog(
            this,
            "",
            message,
            getString(R.string.label_dialog_btn_ok),
            ActivityDismissListener.DISMISS
        )
    }

    companion object {
        /** Read by the merged click listener in app/dispatch3 (case 1). */
        const val DEFAULT_REQUEST = 0
    }

    /* ---------- Lifecycle / Callbacks ---------- */

    override fun attachBaseContext(context: Context) {
        // Runs before super so the context and resources use the saved language, with "en" as the
        // fallback; the !! throws if the helper returns null.
        val savedLanguage = LocaleHelper.getSavedLanguage(context, "en")
        super.attachBaseContext(LocaleHelper.setLocale(context, savedLanguage!!))
    }

    /**
     * When loadingEnabled is false, retry leaves the no-internet dialog open.
     */
    override fun onRetry() {
        if (loadingEnabled) {
            chatReceiver?.dismiss()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Applies the same fade as startActivityWithFade when leaving.
        overridePendingTransition(R.anim.transition_fade_in, R.anim.transition_fade_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Initialize connection observer
        connectionLiveData = ConnectionLiveData(this)
        setContentView(binding.root)
        lifecycle.addObserver(this)

        // Init and observe
        onPreInit()
        initViews()
        setupListeners()
        observeData()

        // Observe ViewModel states
        observe(this, viewModel.stateLiveData, StateDispatchHandler(this))

        // Setup connection monitoring
        chatReceiver = NoInternetDialogFragment(this)
        // chatReceiver is only created here, after the subclass hooks, so it is still null while
        // they run.
        observe(this, connectionLiveData, ConnectionStatusHandler(this))
        viewModel.attachOwner(this)

        // Progress dialog
        val loadingText = getString(R.string.wg_label_please_wait)
        progressDialog = DialogHelper.createLoadingDialog(this, loadingText)
        MobileAds.c(this, AdInitLogger.INSTANCE)
    }

    /**
     * The up button goes through onBackPressed so it also fades; the return value still comes from
     * super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        // Cancelled before super so no coroutine outlives the activity's destruction.
        job.cancel()
        super.onDestroy()
    }

    /**
     * Inside a lock on the shared Countly instance, this raises the open-activity count only when
     * the instance is initialised, and otherwise logs an error. A referrer saved under "referrer"
     * is passed on once and then removed.
     */
    override fun onStart() {
        super.onStart()
        if ("production" != "dev" && "production" != "staging") {
            // Countly session tracking: count the opened activity
            val countly = Countly.c_2.a
            synchronized(countly) {
                if (countly.a.e()) {
                    val simpleName = javaClass.simpleName
                    countly.a.a(
                        "Countly onStart called, name:[" + simpleName + "], [" + countly.e + "] -> [" +
                            (countly.e + 1) + "] activities now open"
                    )
                }
                if (!countly.i()) {
                    countly.a.b("init must be called before onStart", null)
                } else {
                    // The pre-increment makes this branch run only on the step from 0 to 1; for
                    // example, starting A gives 1 and runs it, then starting B gives 2 and skips
                    // it.
                    if (++countly.e == 1) {
                        countly.n.g()
                    }
                    // Apply a stored install referrer once, then remove it
                    val referrer = countly.h.getSharedPreferences("referrer", 0).getString("referrer", null)
                    countly.a.a("Checking referrer: $referrer")
                    if (referrer != null) {
                        countly.b.i(referrer)
                        // Removing the key keeps the referrer from being applied again on a later
                        // onStart.
                        countly.h.getSharedPreferences("referrer", 0).edit().remove("referrer").apply()
                    }
                    p60.e_2.d = false
                    for (module in countly.i) {
                        module.e(this)
                    }
                }
            }
        }
    }

    /**
     * Mirrors onStart by lowering the count under the same lock; a count of zero logs an error
     * instead of going negative.
     */
    override fun onStop() {
        super.onStop()
        if ("production" != "dev" && "production" != "staging") {
            // Countly session tracking: count the closed activity
            val countly = Countly.c_2.a
            synchronized(countly) {
                countly.a.a(
                    "Countly onStop called, [" + countly.e + "] -> [" + (countly.e - 1) + "] activities now open"
                )
                if (!countly.i()) {
                    countly.a.b("init must be called before onStop", null)
                } else {
                    val activityCount = countly.e
                    if (activityCount == 0) {
                        countly.a.b("must call onStart before onStop", null)
                    } else {
                        countly.e = activityCount - 1
                        // Runs only when the last open activity stops; for example, with 2 open,
                        // the first stop gives 1 and skips it, the second gives 0 and runs it.
                        if (countly.e == 0) {
                            countly.n.h(null)
                        }
                        p60.e_2.d = true
                        for (module in countly.i) {
                            module.f()
                        }
                    }
                }
            }
        }
    }
}
