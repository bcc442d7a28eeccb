/*
 * Carries one interstitial banner in a BaseModel response, null when absent.
 */
package id.co.obtedex.model.response.banner

import base.BaseModel

data class InterstitialDomainModel(
    val data: BannerData? = null
): BaseModel()
