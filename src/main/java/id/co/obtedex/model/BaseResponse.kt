/*
 * Base class for Gson-parsed API responses, carrying status, code and an optional point_rewards
 * block, with companion helpers that pick the localized reward message. Each helper asks
 * LocaleHelper for the current language using the context from AppContextProvider. A language
 * equal to "en" in any letter case selects the en text, and any other value selects the id text.
 * checkEarningPoint pushes the chosen message, which may be null, to an EarningPointsView, and
 * getDummy builds a fixed bilingual reward.
 */
package id.co.obtedex.model

import id.co.obtedex.model.earningpoint.Message
import id.co.obtedex.model.earningpoint.PointRewards
import jv.EarningPointsView
import com.google.gson.annotations.SerializedName
import util.LocaleHelper
import app.common.AppContextProvider

open class BaseResponse {

    @SerializedName("status")
    private var status: String? = null

    @SerializedName("code")
    private var code: Int = 0

    @SerializedName("point_rewards")
    val pointRewards: PointRewards? = null

    companion object {

        /**
         * Returns null when the response is null, when it has no pointRewards, or when the message
         * or the selected text is null. For example, with language "EN" it returns message.en.
         */
        fun getMessage(response: BaseResponse?): String? {
            return when {
                response != null -> {
                    val isEn = LocaleHelper.getCurrentLanguage(AppContextProvider.getContext())
                        .equals("en", ignoreCase = true)
                    when {
                        isEn -> response.pointRewards?.message?.en
                        else -> response.pointRewards?.message?.id
                    }
                }
                else -> null
            }
        }

        /**
         * Same lookup as the BaseResponse overload, but starting from the rewards object itself,
         * so a reward held apart from any response can be read.
         */
        fun getMessage(rewards: PointRewards?): String? {
            return when {
                rewards != null -> {
                    val isEn = LocaleHelper.getCurrentLanguage(AppContextProvider.getContext())
                        .equals("en", ignoreCase = true)
                    when {
                        isEn -> rewards.message?.en
                        else -> rewards.message?.id
                    }
                }
                else -> null
            }
        }

        /**
         * Both texts are fixed literals, so the 100 points they state is not computed from any
         * value.
         */
        fun getDummy(): PointRewards {
            return PointRewards(
                message = Message(
                    en = "Congrats! you got 100 points.",
                    id = "Selamat! Kamu mendapatkan 100 poin."
                )
            )
        }

        /**
         * Unlike getMessage, this needs a non-null response. It always calls
         * setMessageEarningPoints, passing null when there is no reward, so the view is also told
         * about the case with no message.
         */
        fun checkEarningPoint(view: EarningPointsView, response: BaseResponse) {
            val message = when {
                response.pointRewards != null -> {
                    val isEn = LocaleHelper.getCurrentLanguage(AppContextProvider.getContext())
                        .equals("en", ignoreCase = true)
                    when {
                        isEn -> response.pointRewards?.message?.en
                        else -> response.pointRewards?.message?.id
                    }
                }
                else -> null
            }
            view.setMessageEarningPoints(message)
        }


    }

}
