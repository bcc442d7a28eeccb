/*
 * Feeds the three voucher pages from one rewards source. Each fetch method first posts a loading
 * state into its own LiveData, then starts a request for six items of the given page and type,
 * tied to compositeDisposable. Results come back through three result LiveData of the source,
 * which attachOwner observes for the given owner and turns into success or failure states. The
 * fragment also reads session directly to choose between the voucher pages and the sign-in page.
 */
package id.co.cyvaren.presentation.loyaltyvoucher

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.UserSession
import app.listeners.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import id.co.obtedex.model.request.rewards.RequestRewards
import id.co.obtedex.model.response.rewards.RewardsDomainModel
import javax.inject.Inject
import rewards3.RewardsSource
import rx.state.Resource
import extensions.observe

@HiltViewModel
class LoyaltyVoucherViewModel @Inject constructor(
    val session: UserSession,
    private val voucherRepository: RewardsSource
) : BaseViewModel() {

    /**
     * The public getters below expose these backing holders as read-only LiveData.
     */
    var _myVouchers = MutableLiveData<UiState>()
    var _usedVouchers = MutableLiveData<UiState>()
    var _expiredVouchers = MutableLiveData<UiState>()
    val myVouchers: LiveData<UiState> get() = _myVouchers
    val usedVouchers: LiveData<UiState> get() = _usedVouchers
    val expiredVouchers: LiveData<UiState> get() = _expiredVouchers

    /**
     * Each page has its own loading, success and failure cases, so an observer can tell which page
     * a state belongs to from its type alone. Failures carry the message and code taken from the
     * Resource.
     */
    sealed class UiState {
        data class MyVoucherSuccess(val rewards: RewardsDomainModel) : UiState()
        data class MyVoucherFailed(val message: String, val code: Int) : UiState()
        object MyVoucherLoading : UiState()

        data class UsedVoucherSuccess(val rewards: RewardsDomainModel) : UiState()
        data class UsedVoucherFailed(val message: String, val code: Int) : UiState()
        object UsedVoucherLoading : UiState()

        data class ExpiredVoucherSuccess(val rewards: RewardsDomainModel) : UiState()
        data class ExpiredVoucherFailed(val message: String, val code: Int) : UiState()
        object ExpiredVoucherLoading : UiState()
    }

    fun isLoggedIn(): Boolean {
        return session.getUser() != null
    }

    /**
     * Until this runs, finished requests are not mapped to any UiState. Only Success and Failure
     * are handled; any other Resource case leaves the page state as it was.
     */
    override fun attachOwner(owner: LifecycleOwner) {

        // Results from historyResultLiveData become states of the my-vouchers page.
        observe(owner, voucherRepository.historyResultLiveData()) {
            when (it) {
                is Resource.Success -> {
                    _myVouchers.value = UiState.MyVoucherSuccess(rewards = it.data)
                }
                is Resource.Failure -> {
                    _myVouchers.value = UiState.MyVoucherFailed(it.message, it.code)
                }
            }
        }

        // Results from vouchersResultLiveData become states of the used page.
        observe(owner, voucherRepository.vouchersResultLiveData()) {
            when (it) {
                is Resource.Success -> {
                    _usedVouchers.value = UiState.UsedVoucherSuccess(rewards = it.data)
                }
                is Resource.Failure -> {
                    _usedVouchers.value = UiState.UsedVoucherFailed(it.message, it.code)
                }
            }
        }

        // Results from pointsResultLiveData become states of the expired page.
        observe(owner, voucherRepository.pointsResultLiveData()) {
            when (it) {
                is Resource.Success -> {
                    _expiredVouchers.value = UiState.ExpiredVoucherSuccess(rewards = it.data)
                }
                is Resource.Failure -> {
                    _expiredVouchers.value = UiState.ExpiredVoucherFailed(it.message, it.code)
                }
            }
        }
    }

    /**
     * The page size is fixed at 6, and status is passed through as type, possibly null. The
     * loading state is set before the request starts, so observers see it before any result; this
     * method starts its request with fetchPoints.
     */
    fun fetchMyVouchers(currentPage: Int, status: String?) {
        _myVouchers.value = UiState.MyVoucherLoading
        val request = RequestRewards(
            limit = 6,
            page = currentPage,
            type = status
        )
        voucherRepository.fetchPoints(compositeDisposable, request)
    }

    /**
     * Follows the same steps as fetchMyVouchers, but posts UsedVoucherLoading and starts the
     * request with fetchVouchers.
     */
    fun fetchUsedVouchers(currentPage: Int, status: String?) {
        _usedVouchers.value = UiState.UsedVoucherLoading
        val request = RequestRewards(
            limit = 6,
            page = currentPage,
            type = status
        )
        voucherRepository.fetchVouchers(compositeDisposable, request)
    }

    /**
     * Follows the same steps as fetchMyVouchers, but posts ExpiredVoucherLoading and starts the
     * request with fetchHistory.
     */
    fun fetchExpiredVouchers(currentPage: Int, status: String?) {
        _expiredVouchers.value = UiState.ExpiredVoucherLoading
        val request = RequestRewards(
            limit = 6,
            page = currentPage,
            type = status
        )
        voucherRepository.fetchHistory(compositeDisposable, request)
    }
}
