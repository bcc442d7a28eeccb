/*
 * Turns each result from the link-web use case into a short sequence of ViewState values on a
 * LiveData, but only after attachOwner has been given a lifecycle owner.
 */
package id.co.cyvaren.presentation.linkweb

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.listeners.BaseViewModel
import extensions.observe
import api.UserSession
import id.co.obtedex.model.BaseResponse
import rx.state.Resource
import usecase.LinkWebUseCase

class ScanWebViewModel(val scanRepository: UserSession, val linkWebUseCase: LinkWebUseCase) : BaseViewModel() {
    /**
     * Holds the latest ViewState; setValue must run on the main thread, and an inactive observer
     * receives only the last value set.
     */
    var state = MutableLiveData<ViewState>()

    override fun attachOwner(owner: LifecycleOwner) {
        observe(owner, linkWebUseCase.getResult()) {
            if (it is Resource.Success<*>){
                // The cast throws if a success carries data that is not a BaseResponse.
                state.setValue(ViewState.OnLinkWebSuccess(it.data as BaseResponse))
                // Each outcome ends in Idle, so an observer attaching later receives Idle rather
                // than the success or failure again.
                state.setValue(ViewState.Idle)
                state.setValue(ViewState.Reset)
                state.setValue(ViewState.Idle)
            } else if (it is Resource.Failure){
                state.setValue(ViewState.OnLinkWebFailed(it.message, it.code))
                state.setValue(ViewState.Idle)
                state.setValue(ViewState.Reset)
                state.setValue(ViewState.Idle)
            } else if(it is Resource.Loading){

            }
        }
    }

    sealed class ViewState {
        object Empty: ViewState()
        object Idle: ViewState()
        object Reset: ViewState()
        data class OnLinkWebSuccess(val data: BaseResponse): ViewState()
        data class OnLinkWebFailed(val message: String, val code: Int): ViewState()
    }
}
