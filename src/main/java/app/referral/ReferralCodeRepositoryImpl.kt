/*
 * Backs each referral-code request with its own private MutableLiveData, which is exposed
 * read-only through its getter. Each request method passes the ApiService call and the matching
 * LiveData to ErrorFactory.asResource. It then adds the returned Disposable to the caller's
 * CompositeDisposable, so clearing that container disposes the request.
 */
package app.referral

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.ApiService
import id.co.obtedex.model.request.referralcode.ReferralCodeRequest
import id.co.obtedex.model.response.referralcode.MyCodeDomainModel
import id.co.obtedex.model.response.referralcode.ReferralCodeDomainModel
import app.error.ErrorFactory
import io.reactivex.disposables.CompositeDisposable
import rx.state.Resource

class ReferralCodeRepositoryImpl(
    private val api: ApiService
) : ReferralCodeRepository {

    private val referralCodeResult = MutableLiveData<Resource<ReferralCodeDomainModel>>()
    private val myCodeResult =
        MutableLiveData<Resource<MyCodeDomainModel>>() // model terpisah

    override fun getMyCode(): LiveData<Resource<MyCodeDomainModel>> = myCodeResult

    /**
     * The request must not be null: the !! throws NullPointerException before any API call is
     * made, even though the signature accepts null.
     */
    override fun submitReferralCode(
        compositeDisposable: CompositeDisposable,
        request: ReferralCodeRequest?
    ) {
        compositeDisposable.add(
            ErrorFactory.asResource(
                api.submitReferralCode(request!!),
                referralCodeResult
            )
        )
    }

    override fun fetchMyCode(compositeDisposable: CompositeDisposable) {
        compositeDisposable.add(
            ErrorFactory.asResource(
                api.getMyReferralCode(),
                myCodeResult
            )
        )
    }

    override fun getReferralCodeResult(): LiveData<Resource<ReferralCodeDomainModel>> =
        referralCodeResult
}
