package data.repository.rewards

import androidx.lifecycle.LiveData
import id.co.obtedex.model.BaseResponse
import id.co.obtedex.model.request.rewards.UseVoucherRequest
import id.co.obtedex.model.response.rewards.PointBalanceDomainModel
import id.co.obtedex.model.response.rewards.RewardHistoryDetailDomainModel
import rx.state.Resource
import s20.a_2

/**
 * Reward data as LiveData streams; each fetch or action takes the caller's disposable container.
 */
interface RewardRepository {
    val pointBalance: LiveData<Resource<PointBalanceDomainModel>>
    fun fetchPointBalance(compositeDisposable: a_2)
    fun addFavorite(compositeDisposable: a_2, code: String?)
    val rewardHistoryDetail: LiveData<Resource<RewardHistoryDetailDomainModel>>
    /**
     * The voucher id is required; the request body may be null.
     */
    fun useVoucher(compositeDisposable: a_2, id: String, request: UseVoucherRequest?)
    fun fetchRewardHistoryDetail(compositeDisposable: a_2, id: String?)
    /**
     * Carries the outcome of useVoucher.
     */
    val voucherResponse: LiveData<Resource<BaseResponse>>
}
