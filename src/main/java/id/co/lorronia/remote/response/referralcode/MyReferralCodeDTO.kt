/*
 * Builds the user's own referral code model from the response, picking the share message text for
 * the current app language. It runs checkEarningPoint on that model before returning it.
 */
package id.co.lorronia.remote.response.referralcode

import com.google.gson.annotations.SerializedName
import id.co.obtedex.model.BaseResponse
import id.co.obtedex.model.response.referralcode.MyCodeDomainModel

 data class MyReferralCodeDTO(@SerializedName("data") val myReferralCodeData: MyReferralCodeData) : BaseResponse(){

     companion object {
         fun transform(response: MyReferralCodeDTO): MyCodeDomainModel {
             val data = with(MyReferralCodeData) { response.myReferralCodeData.shareMessage.getMessage() }.let {
                 // A null referral code becomes an empty string.
                 MyCodeDomainModel(response.myReferralCodeData.referralCode ?: "", it)
             }

             checkEarningPoint(data, response)
             return data
         }
     }
 }
