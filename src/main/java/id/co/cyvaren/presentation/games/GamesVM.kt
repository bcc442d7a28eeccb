/*
 * Fetches pages of game entries and reports taps on them, exposing progress as State LiveData that
 * the activity observes. fetchAdsSummary sets Loading synchronously, then subscribes to the
 * wrapped repository call and keeps that subscription in compositeDisposable.
 */
package id.co.cyvaren.presentation.games

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.mapper.UserMapper
import api.UserSession
import cctv.ads.CctvAdsRepository
import app.error.ErrorFactory
import callbacks.ListenerDispatcher
import request.SearchRequest
import data.model.GamesDataModel
import app.listeners.BaseViewModel

class GamesVM(
    val gameRepository: CctvAdsRepository,
    val userSession: UserSession
) : BaseViewModel() {

    val _state = MutableLiveData<State>()
    val state: LiveData<State> = _state

    fun fetchAdsSummary(page: Int, deviceId: String) {
        _state.value = State.Loading
        // userId is null when there is no session user, because of the safe call on getUser().
        compositeDisposable.add(
            ErrorFactory.wrap(
                gameRepository.fetchAdsSummary(
                    SearchRequest(page = page, userId = userSession.getUser()?.id, deviceId = deviceId)
                )
            ).subscribe(ListenerDispatcher(this))
        )
    }

    /**
     * Passes compositeDisposable and the mapped user profile to the repository. Unlike
     * fetchAdsSummary, this never changes state.
     */
    fun postAdAction(offerId: Int, deviceId: String) {
        gameRepository.postAdAction(
            compositeDisposable,
            offerId,
            UserMapper.toProfile(userSession.getUser()),
            deviceId
        )
    }

    override fun attachOwner(owner: LifecycleOwner) {}

    /**
     * The activity's when over these three cases has no else branch, so a new case must also be
     * handled there.
     */
    sealed class State {
        object Loading : State()
        data class OnSuccessData(val data: List<GamesDataModel>) : State()
        data class OnFailed(val code: Int, val message: String) : State()
    }
}
