/*
 * Requests promotions from the repository and turns its results into UI state for the promotions
 * screen. loadPromotions starts a catalog fetch whose results, observed in attachOwner, become
 * uiState values. fetchPromotions starts a second fetch whose results become events. Both requests
 * share the base class's compositeDisposable, and neither uiState nor events is set until
 * attachOwner has been called with an owner.
 */
package id.co.cyvaren.presentation.promotions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.listeners.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import extensions.observe
import id.co.obtedex.model.response.promotions.PromotionData
import id.co.obtedex.model.response.promotions.PromotionsByCategories
import javax.inject.Inject
import kotlinx.coroutines.launch
import rx.state.Resource as ApiResult
import api.UserSession
import app.promotions.PromotionsRepositoryImpl
import id.co.obtedex.model.request.promotions.RequestPromotions

@HiltViewModel
class PromotionsViewModel @Inject constructor(
    val catalogUseCase: UserSession,
    private val promotionUseCase: PromotionsRepositoryImpl,
) : BaseViewModel() {
    /**
     * PromotionsActivity acts only on ShowDataPromotion and Error. Loading and Idle fall into its
     * empty branch.
     */
    sealed class UiState {
        object Loading : UiState()
        object Idle : UiState()
        data class ShowDataPromotion(val data: List<PromotionsByCategories>) : UiState()
        object Error : UiState()
    }

    /**
     * A second channel, fed by the promotions fetch rather than the catalog fetch.
     */
    sealed class NavigationEvent {
        data class ShowDataPromotion(val data: List<PromotionData>) : NavigationEvent()
        object ShowEmpty : NavigationEvent()
        object ShowError : NavigationEvent()
    }

    var uiState = MutableLiveData<UiState>()

    var events = MutableLiveData<NavigationEvent>()

    /**
     * The page number goes into RequestPromotions, and the result arrives later through
     * getCatalog, not as a return value.
     */
    fun loadPromotions(page: Int) {
        launch {
            promotionUseCase.fetchCatalog(compositeDisposable, RequestPromotions(page = page))
        }
    }

    /**
     * One page of promotions for the request; the result arrives through
     * promotionUseCase.getPromotions, which attachOwner observes.
     */
    fun fetchPromotions(request: RequestPromotions) {
        promotionUseCase.fetchPromotions(compositeDisposable, request)
    }

    /**
     * Results reach uiState and events only through these observers, which follow the owner's
     * lifecycle. Loading results change neither; a Failure posts Error or ShowError.
     */
    override fun attachOwner(owner: LifecycleOwner) {
        owner.observe(promotionUseCase.getCatalog()) {
            when (it) {
                is ApiResult.Success -> {
                    // The data list is unwrapped from the response body. The three states set
                    // after it reach the activity's observer as cases it ignores.
                    uiState.value = UiState.ShowDataPromotion(it.data.data)
                    uiState.value = UiState.Loading
                    uiState.value = UiState.Idle
                    uiState.value = UiState.Loading
                }

                is ApiResult.Loading -> {}

                is ApiResult.Failure -> {
                    uiState.value = UiState.Error
                }
            }
        }

        owner.observe(promotionUseCase.getPromotions()) {
            when (it) {
                is ApiResult.Success -> {
                    events.value = NavigationEvent.ShowDataPromotion(it.data.data)
                    events.value = NavigationEvent.ShowEmpty
                }

                is ApiResult.Loading -> {}

                is ApiResult.Failure -> {
                    events.value = NavigationEvent.ShowError
                }
            }
        }
    }
}
