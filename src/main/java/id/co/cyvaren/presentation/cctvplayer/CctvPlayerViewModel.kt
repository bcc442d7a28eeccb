/*
 * Turns results from the CCTV ads repository and the CCTV view model into one stream of ViewState
 * values for the player screen. attachOwner must run first so that banner and detail results reach
 * viewState. The other methods start requests whose results come back through those observed
 * streams or through the zipped subscription.
 */
package id.co.cyvaren.presentation.cctvplayer

import action.ErrorAction
import cctv.ads.CctvAdsRepository
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import data.model.AdsDataModel as AdsDataModel2
import data.model.AdsListModel
import app.listeners.BaseViewModel
import app.cctv.callbacks.PlayerAdsZipper as CallbackDispatcher
import dispatch.DispatchActions
import app.error.ErrorFactory
import extensions.observe
import id.co.obtedex.model.response.cctv.CctvData
import app.cctv.data.CctvLocalDataSource
import app.mapper.UserMapper
import api.UserSession as PreferenceHelper
import rx.state.Resource
import app.cctv.viewmodel.CctvViewModel2

class CctvPlayerViewModel (
    val cctvUseCase: CctvAdsRepository,
    val playerConfig: PreferenceHelper,
    val adsRepository: CctvLocalDataSource,
    val promotionUseCase: CctvViewModel2
) : BaseViewModel() {

    var viewState = MutableLiveData<ViewState>()

    val adsBannersLiveData = MutableLiveData<AdsListModel>(null)

    /**
     * This is the same object as adsBannersLiveData, not a read-only view, so a write through
     * either name reaches the same observers.
     */
    val adsBanners = adsBannersLiveData

    /**
     * Read once at construction: true only if a user is stored then, and later sign-ins or
     * sign-outs do not change it.
     */
    val isPremium = playerConfig.getUser() != null

    override fun attachOwner(owner: LifecycleOwner) {
        // Only Success and Failure are handled, so other Resource states are ignored. Success data
        // is cast to AdsDataModel2, and any other type throws ClassCastException.
        observe(owner, cctvUseCase.getCctvBannerResult()) { state ->
            when(state){
                is Resource.Success -> postViewState(ViewState.ShowAdsBanner(state.data as AdsDataModel2))
                is Resource.Failure -> postViewState(ViewState.HideAdsBanner)
            }
        }

        observe(owner, promotionUseCase.cctvData) { state ->
            when(state){
                is Resource.Success -> {
                    // An observer sees Loading, Dismissed, the result, then Dismissed again, all
                    // in one pass on the main thread.
                    postViewState(ViewState.Loading)
                    postViewState(ViewState.ShowGardeVo(state.data as CctvData))
                }
                is Resource.Failure -> {
                    postViewState(ViewState.Loading)
                    postViewState(ViewState.OnGetDetailCctvFailed(state.message))
                }
            }
        }
    }

    fun fetchGardeVo(id: String){
        // The user is read fresh on each call, unlike isPremium.
        cctvUseCase.fetchCctvBanner(compositeDisposable, id, UserMapper.map(playerConfig.getUser()))
    }

    fun loadGardeVo(cctvId: String) {
        // zipWith emits only after both the sticky banner and the instream ads have emitted, and
        // it combines them through the CallbackDispatcher holding this view model. An error in
        // either source ends the zip.
        val loadCctviewState = cctvUseCase.loadHomeBanner(cctvId, UserMapper.map(playerConfig.getUser()), types = "view-cctv-sticky")
                .zipWith(
                        cctvUseCase.fetchInstreamAds(cctvId, UserMapper.map(playerConfig.getUser())),
                        CallbackDispatcher(callback = this)
                )

        // Adding the subscription to compositeDisposable lets it be cancelled along with the view
        // model's other requests.
        ErrorFactory.wrap(loadCctviewState)
                .subscribe(
                        DispatchActions.ON_NEXT,
                        ErrorAction.RESPONSE_MAPPER_K
                )
                .also { compositeDisposable.add(it) }
    }

    fun fetchPromotionBanners(requestId: Int, id: String) {
        cctvUseCase.postAdEvent(compositeDisposable, requestId, UserMapper.map(playerConfig.getUser()),
                id)
    }

    fun reportAdsClick(requestId: Int, id: String) {
        cctvUseCase.postCctvAction(compositeDisposable, requestId, UserMapper.map(playerConfig.getUser()),
                id)
    }

    // Sets the given state, then resets the stream so the same state can be delivered again. Both
    // are set on the main thread, where the results arrive: two posts in a row would deliver only
    // the reset.
    private fun postViewState(state: ViewState){
        viewState.value = state
        viewState.value = ViewState.Dismissed
    }

    sealed class ViewState{
        data class IsPremium(val isPremium: Boolean) : ViewState()
        data class ShowGardeVo(val cctvData: CctvData) : ViewState()
        data class OnGetDetailCctvFailed(val message: String) : ViewState()
        data class ShowAdsBanner(val promotionAdsBanners: AdsDataModel2) : ViewState()
        object HideAdsBanner : ViewState()
        object Loading : ViewState()
        object Idle : ViewState()
        object Dismissed : ViewState()
    }
}
