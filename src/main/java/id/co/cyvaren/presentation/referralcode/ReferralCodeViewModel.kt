/*
 * Turns repository results for submitting a referral code and fetching the user's code into
 * loading, toast and one-shot UI events. attachOwner subscribes to both repository result streams
 * for the owner's lifetime. Each success or failure first hides loading, then either sets an event
 * immediately followed by Idle, or posts a toast. A submit failure with code 400 becomes an inline
 * error. Other submit failures, and any failure fetching the code, become toasts.
 */
package id.co.cyvaren.presentation.referralcode

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import extensions.observe
import id.co.obtedex.model.response.referralcode.MyCodeDomainModel
import app.referral.ReferralCodeRepository
import rx.state.Resource
import app.listeners.BaseViewModel

/**
 * The repository is public because the activity starts fetch and submit calls on it directly.
 * Their results come back only through the streams observed in attachOwner.
 */
class ReferralCodeViewModel(val repository: ReferralCodeRepository) : BaseViewModel() {
    /**
     * One-shot events for the activity: every event set here is followed by Idle, which the
     * activity ignores. Both are set, not posted: a posted value would replace the event before
     * the activity saw it.
     */
    var uiState = MutableLiveData<UiState>()

    /**
     * Each state except Idle carries one result for the activity to handle once.
     */
    sealed class UiState {
        object SuccessDialogShown : UiState()
        data class FailedReferralCode(val message: String) : UiState()
        data class GetSuccessReferralCode(val myCodeDomainModel: MyCodeDomainModel) : UiState()

        // Reset to Idle since the UiState has been processed
        object Idle : UiState()
    }

    /**
     * Results only reach uiState while these observers are attached, so this must run before the
     * activity's first request returns.
     */
    override fun attachOwner(owner: LifecycleOwner) {
        owner.observe(repository.getReferralCodeResult()) { state ->
            when (state) {
                is Resource.Success -> {
                    showEarningPoints(state.data)
                    postState(ViewState.HideLoading)
                    // Setting Idle right after delivers the event to active observers once, so a
                    // later re-observe sees Idle instead of a repeat dialog.
                    uiState.value = UiState.SuccessDialogShown
                    uiState.value = UiState.Idle
                }
                is Resource.Failure -> {
                    val message = state.message
                    val code = state.code
                    postState(ViewState.HideLoading)
                    // Only 400 is shown inline. For example, a 500 failure is shown as a toast,
                    // and the error text is left unchanged.
                    if (code == 400) {
                        uiState.value = UiState.FailedReferralCode(message)
                        uiState.value = UiState.Idle
                    } else {
                        postState(ViewState.ShowToast(message))
                    }
                }
                else -> {
                    // Ignore
                }
            }
        }
        // Unlike submit failures, every failure here becomes a toast, whatever its code.
        owner.observe(repository.getMyCode()) {
            when (it) {
                is Resource.Success -> {
                    val message = it.data
                    postState(ViewState.HideLoading)
                    uiState.value = UiState.GetSuccessReferralCode(message)
                    uiState.value = UiState.Idle
                }
                is Resource.Failure -> {
                    val message = it.message
                    postState(ViewState.HideLoading)
                    postState(ViewState.ShowToast(message))
                }
                else -> {
                    // Ignore
                }
            }
        }
    }
}
