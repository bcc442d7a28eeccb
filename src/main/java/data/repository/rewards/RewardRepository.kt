/*
 * Declares the rewards data contract. Its methods return nothing: each one starts a request tied
 * to the caller's CompositeDisposable. Point balance, history detail and voucher-use results
 * arrive as Resource values on the matching LiveData, so callers observe those streams before
 * calling the methods.
 */
package data.repository.rewards

import androidx.lifecycle.LiveData
import id.co.obtedex.model.BaseResponse
import id.co.obtedex.model.request.rewards.UseVoucherRequest
import id.co.obtedex.model.response.rewards.PointBalanceDomainModel
import id.co.obtedex.model.response.rewards.RewardHistoryDetailDomainModel
import rx.state.Resource
import io.reactivex.disposables.CompositeDisposable

interface RewardRepository {
    val pointBalance: LiveData<Resource<PointBalanceDomainModel>>
    fun fetchPointBalance(compositeDisposable: CompositeDisposable)
    fun addFavorite(compositeDisposable: CompositeDisposable, code: String?)
    val rewardHistoryDetail: LiveData<Resource<RewardHistoryDetailDomainModel>>
    fun useVoucher(compositeDisposable: CompositeDisposable, id: String, request: UseVoucherRequest?)
    fun fetchRewardHistoryDetail(compositeDisposable: CompositeDisposable, id: String?)
    val voucherResponse: LiveData<Resource<BaseResponse>>
}
