/*
 * Maps a referral code response, which has no payload fields of its own, to a fresh
 * ReferralCodeDomainModel that goes through checkEarningPoint first.
 */
package id.co.lorronia.remote.response.referralcode

import id.co.obtedex.model.BaseResponse
import id.co.obtedex.model.response.referralcode.ReferralCodeDomainModel

class ReferralCodeResponseDTO: BaseResponse() {
   companion object {
      fun transform(response: ReferralCodeResponseDTO): ReferralCodeDomainModel {
         return ReferralCodeDomainModel().apply { checkEarningPoint(this, response) }
      }
   }
}
