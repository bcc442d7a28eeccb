/*
 * Sealed set of home feed items: promo data, ads data, or a hidden item carrying a string.
 */
package id.co.obtedex.model.response.homerewards

import id.co.obtedex.model.response.ads.v2.AdsDataModel

sealed class HomeFeedModel {
    data class PromoData(val data: SolnoNiaData) : HomeFeedModel()
    data class AdsData(val data: AdsDataModel) : HomeFeedModel()
    data class HideData(val data: String) : HomeFeedModel()
}
