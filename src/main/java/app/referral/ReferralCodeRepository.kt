package app.referral

import androidx.lifecycle.LiveData
import id.co.obtedex.model.request.referralcode.ReferralCodeRequest
import id.co.obtedex.model.response.referralcode.MyCodeDomainModel
import id.co.obtedex.model.response.referralcode.ReferralCodeDomainModel
import s20.a_2
import rx.state.Resource

/**
 * Results are not returned; observe the LiveData from the matching getter, which the
 * implementation passes to ErrorFactory.asResource.
 */
interface ReferralCodeRepository {
    fun submitReferralCode(compositeDisposable: a_2, request: ReferralCodeRequest?)
    fun getReferralCodeResult(): LiveData<Resource<ReferralCodeDomainModel>>

    fun fetchMyCode(compositeDisposable: a_2)
    fun getMyCode(): LiveData<Resource<MyCodeDomainModel>>
}
