/*
 * Turns the repository's promotion-detail results into screen states. attachOwner subscribes to
 * that stream for the given owner and maps Success to DetailPromotion and Failure to
 * OnFailedPromotion. The activity sets Loading itself before each fetch.
 */
package id.co.cyvaren.presentation.promotions.detail

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.listeners.BaseViewModel
import extensions.observe
import id.co.obtedex.model.response.promotions.PromotionDetailDomainModel
import javax.inject.Inject
import app.promotions.PromotionsRepository
import rx.state.Resource

class DetailPromotionViewModel @Inject constructor(
    val repository: PromotionsRepository
) : BaseViewModel() {

    /**
     * Written both here and by the activity, which reads it to drive the views.
     */
    var state = MutableLiveData<ViewState>()

    override fun attachOwner(owner: LifecycleOwner) {
        // Resource states other than Success and Failure leave state unchanged.
        owner.observe(repository.getPromotionDetail()) { response ->
            when (response) {
                is Resource.Success -> {
                    showEarningPoints(response.data)
                    state.value = ViewState.DetailPromotion(response.data)
                }

                is Resource.Failure -> {
                    state.value =
                        ViewState.OnFailedPromotion(response.message, response.code)
                }

                else -> {}
            }
        }
    }

    /**
     * Loading, a fetched detail, and a failure with the message and code taken from the Resource.
     */
    sealed class ViewState {
        object Loading : ViewState()
        data class DetailPromotion(val data: PromotionDetailDomainModel) : ViewState()
        data class OnFailedPromotion(val message: String, val code: Int) : ViewState()
    }

}
