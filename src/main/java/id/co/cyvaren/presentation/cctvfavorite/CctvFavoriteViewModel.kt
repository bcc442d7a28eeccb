/*
 * Turns use-case results into one stream of screen events for the favourite CCTV list. attachOwner
 * must be called with a lifecycle owner first, because the load and favourite-save results only
 * reach state through the observers it registers. loadCctvUpdate and saveFavorite start work on
 * the use case under the shared disposables. updateStatus reads premium status from the local
 * store. Each event is followed immediately by IdleEvent.
 */
package id.co.cyvaren.presentation.cctvfavorite

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import extensions.observe
import id.co.obtedex.model.request.cctv.RequestCctv
import id.co.obtedex.model.request.cctv.RequestCctvFavorite
import id.co.obtedex.model.response.cctv.CctvDomainModel
import id.co.obtedex.model.response.cctv.CctvFavoriteDomainModel
import app.cctv.data.CctvLocalDataSource
import rx.state.Resource as DataResult
import app.rx.applySchedulers
import app.cctv.viewmodel.CctvViewModel2
import app.listeners.BaseViewModel
import app.listeners.BaseViewModel.ViewState

class CctvFavoriteViewModel constructor(
    private val useCase: CctvViewModel2,
    private val localStore: CctvLocalDataSource
) : BaseViewModel() {

    sealed class CctvFavoriteEvent {
        object IdleEvent : CctvFavoriteEvent()
        object LoadingEvent : CctvFavoriteEvent()
        object RefreshEvent : CctvFavoriteEvent()
        data class OnSuccessCctvFavorite(val data: CctvDomainModel) : CctvFavoriteEvent()
        data class OnUpdateStatus(val isPremium: Boolean) : CctvFavoriteEvent()
        data class OnFailedCctv(val message: String, val code: Int) : CctvFavoriteEvent()
        data class OnSetCctvFavorite(val data: CctvFavoriteDomainModel) : CctvFavoriteEvent()
    }

    /**
     * The one channel for all screen events. Between events it holds IdleEvent.
     */
    var state: MutableLiveData<CctvFavoriteEvent> = MutableLiveData()

    // Publishes the event and then resets the state to idle
    private fun setState(event: CctvFavoriteEvent) {
        // Both assignments are synchronous, and LiveData requires them to run on the main thread.
        // An active observer receives the event and then IdleEvent. An observer that becomes
        // active later sees only the latest value, which is IdleEvent.
        state.value = event
        state.value = CctvFavoriteEvent.IdleEvent
    }

    override fun attachOwner(owner: LifecycleOwner) {
        owner.observe(useCase.cctvUpdate) { resource ->
            when (resource) {
                is DataResult.Success -> {
                    // The data must be a CctvDomainModel, or this cast throws.
                    setState(CctvFavoriteEvent.OnSuccessCctvFavorite(resource.data as CctvDomainModel))
                }

                is DataResult.Failure -> {
                    setState(
                        CctvFavoriteEvent.OnFailedCctv(
                            resource.message,
                            resource.code
                        )
                    )
                }

                else -> {}
            }
        }

        owner.observe(useCase.favouriteAdded) { resource ->
            when (resource) {
                is DataResult.Success -> {
                    // Pairs with the Loading posted in saveFavorite, so the indicator is hidden on
                    // both success and failure.
                    postState(ViewState.HideLoading)
                    setState(CctvFavoriteEvent.OnSetCctvFavorite(resource.data as CctvFavoriteDomainModel))
                }
                is DataResult.Failure -> {
                    postState(ViewState.HideLoading)
                    postState(ViewState.ShowToast(resource.message))
                    // After a failed save the fragment reloads, so the list again matches the
                    // server.
                    setState(CctvFavoriteEvent.RefreshEvent)
                }
                else -> {}
            }
        }
    }

    fun loadCctvUpdate(keyword: String) {
        // Published before the request starts, so the loading state shows first.
        setState(CctvFavoriteEvent.LoadingEvent)
        useCase.loadCctvUpdate(disposables, RequestCctv(keyword = keyword))
    }

    fun saveFavorite(request: RequestCctvFavorite) {
        postState(ViewState.Loading)
        useCase.saveFavorite(disposables, request)
    }

    fun updateStatus(subsPrivilegeToken: String) {
        // The Boolean emitted by the premium check becomes the isPremium flag of OnUpdateStatus.
        localStore.checkPremiumStatus(subsPrivilegeToken).applySchedulers().subscribe {
            setState(CctvFavoriteEvent.OnUpdateStatus(it))
        }
    }
}
