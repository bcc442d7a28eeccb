/*
 * Referral code result type that declares no fields beyond BaseDomainModel.
 */
package id.co.obtedex.model.response.referralcode

import base.BaseDomainModel

class ReferralCodeDomainModel : BaseDomainModel() {
}
