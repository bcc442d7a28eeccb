/*
 * Converts a referral-code check response into a CheckCodeDomainModel, reading only the nested
 * data object.
 */
package id.co.lorronia.remote.response.referralcode

import com.google.gson.annotations.SerializedName
import id.co.obtedex.model.BaseResponse
import id.co.obtedex.model.response.referralcode.CheckCodeDomainModel

class CheckCodeResponseDTO: BaseResponse() {

    @SerializedName("name")
    var name: String? = null
        private set

    @SerializedName("data")
    var data: ReferralCodeData? = null
        private set

    @SerializedName("message")
    var message: String? = null
        private set

    companion object {
        /**
         * The top-level name and message fields are ignored here, and a missing data object or
         * field yields empty strings.
         */
        fun transform(response: CheckCodeResponseDTO): CheckCodeDomainModel = CheckCodeDomainModel(
            name = response.data?.name ?: "",
            referralCode = response.data?.referralCode ?: ""
        )
    }
}
