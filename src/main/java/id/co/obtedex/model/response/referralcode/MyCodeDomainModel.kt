/*
 * Carries a user's own referral code and the message for sharing it.
 */
package id.co.obtedex.model.response.referralcode

import base.BaseDomainModel

class MyCodeDomainModel(
        val myCode: String,
        val shareCodeMessage: String
) : BaseDomainModel()
