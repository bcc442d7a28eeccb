/*
 * Implements the rewards repository over ApiService. Each method builds one API call and passes it
 * to ErrorFactory.withoutSuccessMessage together with a private MutableLiveData. The disposable
 * that comes back is added to the caller's CompositeDisposable, so clearing that composite ends
 * the request. Results land only in the holder passed to ErrorFactory. The getters hand out those
 * same holders typed as read-only LiveData. Null string arguments become empty strings before they
 * reach the API.
 */
package data.repository.rewards

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.ApiService
import id.co.obtedex.model.BaseResponse
import id.co.obtedex.model.request.rewards.UseVoucherRequest
import id.co.obtedex.model.response.rewards.PointBalanceDomainModel
import id.co.obtedex.model.response.rewards.RewardAddFavoriteDomainModel
import id.co.obtedex.model.response.rewards.RewardHistoryDetailDomainModel
import rx.state.Resource
import app.error.ErrorFactory
import io.reactivex.disposables.CompositeDisposable

class RewardRepositoryImpl(private val api: ApiService) : RewardRepository {
    private val pointBalanceLiveData = MutableLiveData<Resource<PointBalanceDomainModel>>()
    private val historyDetailLiveData = MutableLiveData<Resource<RewardHistoryDetailDomainModel>>()
    private val voucherLiveData = MutableLiveData<Resource<BaseResponse>>()
    private val favoriteLiveData = MutableLiveData<Resource<RewardAddFavoriteDomainModel>>()

    override fun fetchPointBalance(compositeDisposable: CompositeDisposable) {
        compositeDisposable.add(ErrorFactory.withoutSuccessMessage(
            api.getPointBalance(), pointBalanceLiveData)
        )
    }

    override fun addFavorite(compositeDisposable: CompositeDisposable, code : String?) {
        compositeDisposable.add(ErrorFactory.withoutSuccessMessage(
            api.addRewardFavorite(code.orEmpty()), favoriteLiveData)
        )
    }

    override fun fetchRewardHistoryDetail(compositeDisposable: CompositeDisposable, id: String?) {
        compositeDisposable.add(ErrorFactory.withoutSuccessMessage(
            api.getRewardHistoryDetail(id.orEmpty()), historyDetailLiveData)
        )
    }

    override fun useVoucher(
        compositeDisposable: CompositeDisposable,
        id: String,
        request: UseVoucherRequest?
    ) {
        // A null request is replaced with a UseVoucherRequest whose four constructor arguments are
        // all null, so the API always receives a request object.
        compositeDisposable.add(ErrorFactory.withoutSuccessMessage(
            api.useVoucher(id, request ?: UseVoucherRequest(null, null, null, null)), voucherLiveData)
        )
    }

    /**
     * The getter returns the same instance on every call, so observers keep receiving each later
     * fetchPointBalance result.
     */
    override val pointBalance: LiveData<Resource<PointBalanceDomainModel>>
        get() = pointBalanceLiveData

    override val voucherResponse: LiveData<Resource<BaseResponse>>
        get() = voucherLiveData

    override val rewardHistoryDetail: LiveData<Resource<RewardHistoryDetailDomainModel>>
        get() = historyDetailLiveData
}
