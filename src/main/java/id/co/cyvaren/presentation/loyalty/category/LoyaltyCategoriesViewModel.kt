/*
 * Converts the ads repository's loyalty banner result into a UiState that the categories activity
 * observes. attachOwner must be called with a lifecycle owner before any result reaches state. A
 * Success becomes ShowAdsBanner. A Failure first posts a toast with its message and then sets
 * EmptyState. Other Resource states leave state unchanged. The repositories are public so the
 * activity can call them directly.
 */
package id.co.cyvaren.presentation.loyalty.category

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.cctv.data.CctvLocalDataSource
import extensions.observe
import data.model.AdsDataModel as AdsDataModel2
import cctv.ads.CctvAdsRepository
import rx.state.Resource
import api.UserSession
import app.listeners.BaseViewModel

class LoyaltyCategoriesViewModel constructor(
    val loyaltyRepository: CctvAdsRepository,
    val authRepository: UserSession,
    val categoryRepository: CctvLocalDataSource
) : BaseViewModel() {

    val state = MutableLiveData<UiState>()

    override fun attachOwner(owner: LifecycleOwner) {
        owner.observe(
            loyaltyRepository.getLoyaltyBannerResult()
        ) {
            when (it) {
                is Resource.Success -> {
                    // The payload is cast unchecked, so a Success carrying any other type throws
                    // ClassCastException here.
                    state.value =
                        UiState.ShowAdsBanner(it.data as AdsDataModel2)
                }

                is Resource.Failure -> {
                    postState(
                        ViewState.ShowToast(it.message)
                    )
                    state.value = UiState.EmptyState
                }

                else -> {
                }
            }
        }
    }

    /**
     * ShowAdsBanner carries the banner to display, RefreshState asks the activity to fetch the
     * banner again, and EmptyState asks it to hide the banner.
     */
    sealed class UiState {
        data class ShowAdsBanner(
            val data: AdsDataModel2
        ) : UiState()

        object RefreshState : UiState()

        object EmptyState : UiState()
    }

}
