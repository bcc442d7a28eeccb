/*
 * Maps the outcome stream of a CCTV route repository onto screen states once a lifecycle owner is
 * attached. Each success or failure pushes several states in a row into state for observers to
 * take in order, while effects holds the one-off Refresh and NavigateBack actions.
 */
package id.co.cyvaren.presentation.cctvroute

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import api.UserSession
import app.listeners.BaseViewModel
import rx.state.Resource
import app.cctv.data.CctvLocalDataSource
import extensions.observe
import feature.cctv.CctvRouteRepository
import id.co.obtedex.model.response.cctv.CctvRouteData

class CctvRouteViewModel(
    val routeRepository: UserSession,
    val cctvRepository: CctvRouteRepository,
    val cctvMapper: CctvLocalDataSource
) : BaseViewModel() {

    override fun attachOwner(owner: LifecycleOwner) {
        // Only Success and Failure change state; any other Resource case is ignored.
        observe(owner, cctvRepository.getBaseResponseLiveData()) { resource ->
            when (resource) {
                is Resource.Success -> {
                    // setValue hands each value to active observers at once, so these three calls
                    // are seen one after another. It must run on the main thread.
                    state.setValue(State.ShowLoading)
                    state.setValue(State.HideLoading)
                    state.setValue(State.Idle)
                }
                is Resource.Failure -> {
                    val message = resource.message
                    val code = resource.code
                    state.setValue(State.ShowLoading)
                    state.setValue(State.OnFailedCctvRoute(message, code))
                }
                else -> {}
            }
        }
    }

    sealed class State{
        object ShowLoading : State()
        object HideLoading : State()
        object Idle : State()
        data class OnUpdateStatus(val isPremium: Boolean) : State()
        data class ResultCctvRoute(val data: List<CctvRouteData>, val isPremium: Boolean) : State()
        data class OnFailedCctvRoute(val message: String, val code: Int) : State()
    }

    sealed class Effect {
        object Refresh : Effect()

        object NavigateBack : Effect()
    }

    var effects = MutableLiveData<Effect>()
    var state = MutableLiveData<State>()
}
