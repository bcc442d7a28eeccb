/*
 * Defines the two kinds of feed entry, a camera or an ad, so a when over them needs no else
 * branch.
 */
package id.co.obtedex.model.response.cctv.v2

import id.co.obtedex.model.response.ads.v2.AdsDataModel
import id.co.obtedex.model.response.cctv.CctvData

sealed class FeedItemCctv {
	data class CctvItemData(val data: CctvData) : FeedItemCctv()
	data class AdsItem(val data: AdsDataModel) : FeedItemCctv()
}
