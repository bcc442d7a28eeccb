/*
 * Turns history-point results from the repository into one-shot screen states for a lifecycle
 * owner. attachOwner must run first so that results on repository.historyPoints are observed and
 * mapped to ResultHistoryPoint or OnFailedHistoryPoint. requestHistory then starts a fetch that is
 * tied to this view model's compositeDisposable. Each emitted state is followed at once by Reset.
 */
package id.co.cyvaren.presentation.pointhistory

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.listeners.BaseViewModel
import app.util6.ArrayUtils
import history.HistoryPointSource
import id.co.obtedex.model.request.point.HistoryPointRequest
import id.co.obtedex.model.response.historypoint.HistoryPointDomainModel
import rx.state.Resource

class PointHistoryViewModel(
    val repository: HistoryPointSource
) : BaseViewModel() {
    sealed class PointHistoryState {
        data class ResultHistoryPoint(val data: HistoryPointDomainModel) : PointHistoryState()
        data class OnFailedHistoryPoint(val message: String, val code: Int) : PointHistoryState()
        object Loading : PointHistoryState()
        object Reset : PointHistoryState()
    }

    var state = MutableLiveData<PointHistoryState>()

    fun requestHistory(request: HistoryPointRequest) {
        // setValue delivers Loading to active observers right away. The Reset after it then
        // becomes the stored value, so an observer that attaches later gets Reset and not a stale
        // Loading.
        state.setValue(PointHistoryState.Loading)
        state.setValue(PointHistoryState.Reset)
        repository.fetchHistoryPoints(this.compositeDisposable, request)
    }

    override fun attachOwner(owner: LifecycleOwner) {
        ArrayUtils.observe(owner, repository.historyPoints) { result ->
            when (result) {
                is Resource.Success -> {
                    // The cast throws ClassCastException if the success payload is any other type.
                    // Reset follows so the result is handled once and is not replayed to a new
                    // observer.
                    state.setValue(PointHistoryState.ResultHistoryPoint(result.data as HistoryPointDomainModel))
                    state.setValue(PointHistoryState.Reset)
                }

                is Resource.Failure -> {
                    state.setValue(PointHistoryState.OnFailedHistoryPoint(result.message,result.code))
                    state.setValue(PointHistoryState.Reset)
                    // A failure both exposes message and code through state and shows the message
                    // as a toast through the base view state.
                    postState(ViewState.ShowToast(result.message))
                }

                else -> {
                }

            }
        }
    }
}
