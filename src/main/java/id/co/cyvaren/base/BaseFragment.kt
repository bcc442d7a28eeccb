/*
 * Provides a generic fragment skeleton whose ViewBinding is inflated in onCreateView by a function
 * from the subclass and cleared when the view goes away. onViewCreated runs initViews,
 * initListeners and observeData in that order. It then routes ViewModel state to a
 * FragmentStateHandler bound to the view lifecycle owner. The fragment is a main-thread
 * CoroutineScope cancelled in onDestroy, which handleUnauthorized uses to delay the return to the
 * splash screen through its host BaseActivity.
 */
package id.co.cyvaren.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.viewbinding.ViewBinding
import app.common.CallbackClickListener
import app.listeners.BaseViewModel
import app.listeners.FragmentStateHandler
import extensions.observe
import id.co.cyvaren.R
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.dispatch3.ActionClickListener
import ui.dialog.nointernet.NoInternetDialogFragment
import ui.dialog.nointernet.NoInternetListener

/**
 * Base Fragment — handles ViewBinding + Coroutine scope + Lifecycle observation.
 * Includes connection monitoring, fade-in UI, and ViewModel state propagation.
 */
abstract class BaseFragment<VM : BaseViewModel, VB : ViewBinding> : Fragment(), CoroutineScope, LifecycleObserver,
    NoInternetListener {

    private var _binding: VB? = null
    /**
     * Only valid between onCreateView and onDestroyView; outside that window _binding is null.
     */
    protected val binding: VB
        get() = _binding as VB

    /**
     * Assigned in onViewCreated, after initViews, so initViews must not read it.
     */
    lateinit var dialogConnection: NoInternetDialogFragment
    var dialog: AlertDialog? = null
    /**
     * Holds the host only when it is a BaseActivity; set in onAttach and cleared in onDetach.
     */
    private var activity: Activity? = null
    private val job = SupervisorJob()
    override val coroutineContext: CoroutineContext = job + Dispatchers.Main

    /* ---------- Abstract methods ---------- */
    abstract val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> VB
    abstract val viewModel: VM
    protected abstract fun initViews()
    protected abstract fun initListeners()
    protected abstract fun observeData()

    /* ---------- Lifecycle Observer ---------- */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun clearViewBinding() {
        _binding = null
        viewLifecycleOwner.lifecycle.removeObserver(this)
    }

    companion object {
        /** Read by the merged click listener in app/dispatch3 (case 2). */
        const val DEFAULT_FLAG = 0
    }

    /* ---------- Utility ---------- */
    fun setNavigateOnClick(view: View, c: Class<*>) {
        view.setOnClickListener(ActionClickListener(this, c))
    }

    fun startActivityWithFade(c: Class<*>) {
        requireActivity().startActivity(Intent(requireActivity(), c))
        requireActivity().overridePendingTransition(
            R.anim.transition_fade_in,
            R.anim.transition_fade_out
        )
    }

    /**
     * After 2000 ms on the main thread, asks the host BaseActivity for the splash screen. If the
     * job was cancelled or the fragment detached in the meantime, nothing happens.
     */
    fun handleUnauthorized() {
        showMessage("No Authorization, Please Re Login")

        launch {
            delay(2000)
            activity?.let { act -> (act as BaseActivity<*, *>).showSplashScreen() }
        }
    }

    open fun showMessage(message: String, duration: Int = Toast.LENGTH_SHORT) {
        // Only the exact text "Unauthorized" takes this branch; handleUnauthorized then calls back
        // with a different text, so it does not loop.
        if (message == "Unauthorized") {
            handleUnauthorized()
        } else {
            // requireContext throws if the fragment is not attached.
            Toast.makeText(requireContext(), message, duration).show()
        }
    }

    protected fun setClickAction(view: View, onClick: () -> Unit) {
        view.setOnClickListener(CallbackClickListener(onClick, 1))
    }

    /**
     * Distinct JVM name, because the extension's signature matches the two-argument member
     * setClickAction.
     */
    @JvmName("setClickActionOnView")
    fun View.setClickAction(onClick: () -> Unit) {
        setClickAction(this, onClick)
    }

    @JvmName("setNavigateOnClickOnView")
    fun View.setNavigateOnClick(c: Class<*>) {
        setNavigateOnClick(this, c)
    }

    /**
     * Generates a Java overload that takes only the message.
     */
    @JvmOverloads
    fun showMessageWithDefaults(message: String, duration: Int = Toast.LENGTH_SHORT) {
        showMessage(message, duration)
    }

    /* ---------- Lifecycle ---------- */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that is not a BaseActivity leaves activity null, which makes handleUnauthorized
        // do nothing.
        if (context is BaseActivity<*, *>) activity = context
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = bindingInflater.invoke(inflater, container, false)
        return requireNotNull(_binding).root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Also nulled by clearViewBinding; either path leaves binding unusable until the next
        // onCreateView.
        _binding = null
    }

    override fun onDetach() {
        super.onDetach()
        activity = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops any pending handleUnauthorized delay.
        job.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Added before the hooks run, so clearViewBinding fires when this view is destroyed.
        viewLifecycleOwner.lifecycle.addObserver(this)

        initViews()
        dialogConnection = NoInternetDialogFragment(this)
        initListeners()
        observeData()

        observe(viewLifecycleOwner, viewModel.stateLiveData, FragmentStateHandler(this))
        viewModel.attachOwner(viewLifecycleOwner)
    }

    /**
     * Unlike BaseActivity, the default does not dismiss the connection dialog.
     */
    override fun onRetry() {
        /* override in subclasses if needed */
    }
}
