package app.referral

import androidx.lifecycle.LiveData
import androidx.lifecycle.w_2
import api.ApiService
import id.co.obtedex.model.request.referralcode.ReferralCodeRequest
import id.co.obtedex.model.response.referralcode.MyCodeDomainModel
import id.co.obtedex.model.response.referralcode.ReferralCodeDomainModel
import app.model.user.ErrorFactory
import s20.a_2
import rx.state.Resource

class ReferralCodeRepositoryImpl(
    private val api: ApiService
) : ReferralCodeRepository {

    /**
     * There is one holder per call, so a referral submit and a my-code fetch never overwrite each
     * other's state.
     */
    private val referralCodeResult = w_2<Resource<ReferralCodeDomainModel>>()
    private val myCodeResult =
        w_2<Resource<MyCodeDomainModel>>() // model terpisah

    /**
     * Both getters return the same instance on every call, so observers can subscribe once and
     * keep receiving updates.
     */
    override fun getMyCode(): LiveData<Resource<MyCodeDomainModel>> = myCodeResult

    /**
     * The request may be null; it goes to the API unchecked.
     */
    override fun submitReferralCode(
        compositeDisposable: a_2,
        request: ReferralCodeRequest?
    ) {
        compositeDisposable.c(
            ErrorFactory.asResource(
                api.submitReferralCode(request),
                referralCodeResult
            )
        )
    }

    override fun fetchMyCode(compositeDisposable: a_2) {
        compositeDisposable.c(
            ErrorFactory.asResource(
                api.getMyReferralCode(),
                myCodeResult
            )
        )
    }

    override fun getReferralCodeResult(): LiveData<Resource<ReferralCodeDomainModel>> =
        referralCodeResult
}
