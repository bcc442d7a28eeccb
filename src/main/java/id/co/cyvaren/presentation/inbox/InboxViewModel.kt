/*
 * Turns the inbox repository's result streams into the list and detail states that screens
 * observe. attachOwner must be called with a lifecycle owner before results can arrive here. Each
 * Success is cast and wrapped in a state, each Failure becomes a toast through postState, and
 * other results are ignored. InboxFragment also sets listState to Loading itself and starts
 * fetches on repository, so listState has two writers.
 */
package id.co.cyvaren.presentation.inbox

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.listeners.BaseViewModel
import app.util6.ArrayUtils
import api.UserSession
import dagger.hilt.android.lifecycle.HiltViewModel
import app.inbox.InboxDataSource
import rx.state.Resource
import id.co.obtedex.model.response.inbox.InboxDetail
import id.co.obtedex.model.response.inbox.InboxDomainModel
import javax.inject.Inject

@HiltViewModel
class InboxViewModel @Inject constructor(
    val refreshPreference: UserSession,
    val repository: InboxDataSource,
) : BaseViewModel() {

    sealed class ListState {
        object Loading : ListState()
        data class ResultInbox(val data: InboxDomainModel) : ListState()
        /**
         * The observers in attachOwner do not set this; stream failures go to a toast instead.
         */
        data class OnFailedInbox(
            val message: String? = null, val code: Int = 0
        ) : ListState()
    }

    sealed class DetailState {
        data class DetailInbox(val data: InboxDetail) : DetailState()
    }

    /**
     * Written here from the inbox and summary streams, and by InboxFragment, which sets Loading
     * before each fetch.
     */
    val listState = MutableLiveData<ListState>()
    val detailState = MutableLiveData<DetailState>()

    override fun attachOwner(owner: LifecycleOwner) {
        val repo = repository
        ArrayUtils.observe(
            owner, repo.getInbox()
        ) { res ->
            when (res) {
                is Resource.Success<*> -> {
                    // The cast throws ClassCastException if a Success carries anything other than
                    // an InboxDomainModel.
                    listState.setValue(ListState.ResultInbox(res.data as InboxDomainModel))
                }

                is Resource.Failure -> {
                    // On failure, listState keeps its previous value.
                    postState(BaseViewModel.ViewState.ShowToast(res.message))
                }

                else -> Unit
            }
        }

        ArrayUtils.observe(
            owner, repo.getInboxSummary()
        ) { res ->
            when (res) {
                is Resource.Success<*> -> {
                    // Summary results also arrive as ResultInbox, so InboxFragment handles them
                    // like a page and advances its page count.
                    listState.setValue(ListState.ResultInbox(res.data as InboxDomainModel))
                }

                is Resource.Failure -> {
                    postState(BaseViewModel.ViewState.ShowToast(res.message))
                }

                else -> Unit
            }
        }

        ArrayUtils.observe(
            owner, repo.getInboxDetail()
        ) { res ->
            when (res) {
                is Resource.Success<*> -> {
                    // Detail results go only to detailState and never touch listState.
                    detailState.setValue(DetailState.DetailInbox(res.data as InboxDetail))
                }

                is Resource.Failure -> {
                    postState(BaseViewModel.ViewState.ShowToast(res.message))
                }

                else -> Unit
            }
        }

        ArrayUtils.observe(
            owner, repo.getInboxReach()
        ) { res ->
            when (res) {
                is Resource.Success<*> -> {

                }

                is Resource.Failure -> {

                }

                else -> Unit
            }
        }

        ArrayUtils.observe(
            owner, repo.getInboxActions()
        ) { res ->
            when (res) {
                is Resource.Success<*> -> {

                }

                is Resource.Failure -> {

                }

                else -> Unit
            }
        }
    }
}
