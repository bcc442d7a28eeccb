package app.cctv.callbacks

import data.model.AdsDataModel
import data.model.AdsListModel
import id.co.cyvaren.presentation.cctvplayer.CctvPlayerViewModel
import io.reactivex.functions.BiFunction
import rx.state.Resource

/**
 * Joins the sticky and in-stream ad lists of the player into one AdsListModel. Nothing is published
 * unless the in-stream list loaded; the sticky list is filled only when it loaded too.
 */
class PlayerAdsZipper(
    private val callback: CctvPlayerViewModel
) : BiFunction<Resource<List<AdsDataModel>>, Resource<List<AdsDataModel>>, Unit> {

    override fun apply(sticky: Resource<List<AdsDataModel>>, inStream: Resource<List<AdsDataModel>>) {
        if (inStream !is Resource.Success) return
        val items = AdsListModel()
        if (sticky is Resource.Success) items.ads = sticky.data
        items.featuredAds = inStream.data
        callback.adsBannersLiveData.postValue(items)
    }
}
