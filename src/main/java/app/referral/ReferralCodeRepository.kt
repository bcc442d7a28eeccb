/*
 * Declares referral-code operations in pairs: a method that starts a request using the caller's
 * CompositeDisposable, and a getter returning LiveData that carries that request's Resource state.
 */
package app.referral

import androidx.lifecycle.LiveData
import id.co.obtedex.model.request.referralcode.ReferralCodeRequest
import id.co.obtedex.model.response.referralcode.MyCodeDomainModel
import id.co.obtedex.model.response.referralcode.ReferralCodeDomainModel
import io.reactivex.disposables.CompositeDisposable
import rx.state.Resource

interface ReferralCodeRepository {
    fun submitReferralCode(compositeDisposable: CompositeDisposable, request: ReferralCodeRequest?)
    fun getReferralCodeResult(): LiveData<Resource<ReferralCodeDomainModel>>

    fun fetchMyCode(compositeDisposable: CompositeDisposable)
    fun getMyCode(): LiveData<Resource<MyCodeDomainModel>>
}
