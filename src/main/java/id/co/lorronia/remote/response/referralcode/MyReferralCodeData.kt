/*
 * Holds the user's referral code and two-language share message, with a helper that picks the
 * message text.
 */
package id.co.lorronia.remote.response.referralcode

import com.google.gson.annotations.SerializedName
import app.common.AppContextProvider
import util.LocaleHelper

 data class MyReferralCodeData(@SerializedName("referral_code") val referralCode: String?, @SerializedName("share_message") val shareMessage: ShareMessage) {
     companion object {
         /**
          * Returns en when the current language equals "en" in any letter case; every other
          * language gets id.
          */
         fun ShareMessage.getMessage(): String {
             val currentLang = LocaleHelper.getCurrentLanguage(AppContextProvider.getContext())
             return if (currentLang.equals("en", ignoreCase = true)) this.en else this.id
         }
     }
 }
