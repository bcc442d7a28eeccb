/*
 * Declares a promotions data source in two halves: getters that expose LiveData streams of
 * Resource-wrapped results for promotions, the catalog and a promotion's detail, and fetch methods
 * that start loading into those streams. Each fetch takes a CompositeDisposable to hold the
 * request's subscription.
 */
package app.promotions

import androidx.lifecycle.LiveData
import rx.state.Resource
import id.co.obtedex.model.request.promotions.RequestPromotions
import id.co.obtedex.model.response.promotions.PromotionCatalog
import id.co.obtedex.model.response.promotions.PromotionDetailDomainModel
import id.co.obtedex.model.response.promotions.PromotionDomainModel

interface PromotionsRepository {

    fun getPromotions() : LiveData<Resource<PromotionDomainModel>>
    fun getCatalog() : LiveData<Resource<PromotionCatalog>>
    fun getPromotionDetail() : LiveData<Resource<PromotionDetailDomainModel>>

    /**
     * Only fetchPromotions takes a non-null request in its type; the catalog and detail fetches
     * accept null.
     */
    fun fetchPromotions(compositeDisposable: io.reactivex.disposables.CompositeDisposable, requestPromotions : RequestPromotions)
    fun fetchCatalog(compositeDisposable: io.reactivex.disposables.CompositeDisposable, requestPromotions: RequestPromotions?)
    fun fetchPromotionDetail(compositeDisposable: io.reactivex.disposables.CompositeDisposable, requestPromotions: RequestPromotions?)

}
