/*
 * Holds the shared state channel and lifetimes for screen view models. Every helper turns an
 * outcome into a ViewState value written to stateLiveData, which the screen observes. Coroutines
 * launched on this scope run on the main dispatcher under one Job, and Rx subscriptions collect in
 * one CompositeDisposable. onCleared disposes both, so work started through either stops when the
 * view model is cleared.
 */
package app.listeners

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.model.EarningPointsResponse
import io.reactivex.disposables.CompositeDisposable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import rx.state.Resource

abstract class BaseViewModel : ViewModel(), CoroutineScope {
    private val job = Job()
    /**
     * Combining the Job with Dispatchers.Main means that cancelling job cancels every child
     * coroutine at once. Launches also resume on the main thread, where postState can set LiveData
     * values.
     */
    override val coroutineContext: CoroutineContext = job + Dispatchers.Main
    val compositeDisposable: CompositeDisposable = CompositeDisposable()
    /**
     * This is a second name for the same container, so anything added through either name is
     * disposed in onCleared.
     */
    val disposables: CompositeDisposable
        get() = compositeDisposable
    var stateLiveData = MutableLiveData<ViewState>()

    /**
     * The default does nothing; a subclass may override it to observe lifecycle-bound sources once
     * an owner is known.
     */
    open fun attachOwner(owner: LifecycleOwner) {

    }

    fun showEarningPoints(data: EarningPointsResponse) {
        // A null message posts nothing, so a response without earning points leaves the screen
        // unchanged.
        if (data.messageEarningPoints != null) {
            postState(ViewState.ShowToast(data.messageEarningPoints!!))
        }
    }

    // Returns false when the code was handled here, true otherwise.
    fun handleErrorCode(code: Int, message: String): Boolean {
        // Codes other than 999 and 401 post nothing and leave the message to the caller. For
        // example, 401 hides loading, asks for re-login and returns false.
        when (code) {
            999 -> {
                postState(ViewState.HideLoading)
                postState(ViewState.ShowConnections)
                return false
            }
            401 -> {
                postState(ViewState.HideLoading)
                postState(ViewState.ReLogin)
                return false
            }
        }
        return true
    }

    fun <T> handleResult(result: Resource<T>) {
        when (result) {
            is Resource.Loading -> {
                dismissLoading()
            }
            is Resource.Error -> {
                val message: String = result.message
                postState(ViewState.HideLoading)
                postState(ViewState.ShowToast(message))
            }
            is Resource.Success -> {
            }
        }
    }

    fun dismissLoading() {
        postState(ViewState.HideLoading)
        postState(ViewState.ShowConnections)
    }

    fun postState(state: ViewState) {
        // This uses setValue rather than postValue, so delivery is immediate and in order:
        // HideLoading followed by ShowToast reaches observers in that sequence. The call must run
        // on the main thread.
        stateLiveData.value = state
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing the Rx container and cancelling the job stop pending work before the final
        // Cleared state is posted.
        compositeDisposable.dispose()
        job.cancel()
        postState(ViewState.Cleared)
    }

    /**
     * These are commands for the screen. Object cases carry no data, ShowToast needs a message,
     * and the message in ShowOkDialog may be null.
     */
    sealed class ViewState {
        object Loading : ViewState()
        object HideLoading : ViewState()
        data class ShowToast(val message: String) : ViewState()
        data class ShowOkDialog(val message: String?) : ViewState()
        object ShowConnections : ViewState()
        object ReLogin : ViewState()
        object Cleared : ViewState()
    }
}
