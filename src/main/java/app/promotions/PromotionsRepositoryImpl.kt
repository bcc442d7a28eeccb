/*
 * Loads promotions, the catalog and promotion detail through ApiService and publishes each result
 * into its own MutableLiveData, which the getters return as read-only LiveData. Every fetch takes
 * the same path: build the API observable, hand it and the target LiveData to
 * ErrorFactory.subscribeTo, then add the returned disposable to the caller's CompositeDisposable.
 * The three LiveData objects live as long as the repository, so each getter keeps returning one
 * instance and a later fetch replaces the earlier value in it.
 */
package app.promotions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.ApiService
import app.error.ErrorFactory
import rx.state.Resource
import id.co.obtedex.model.request.promotions.RequestPromotions
import id.co.obtedex.model.response.promotions.PromotionCatalog
import id.co.obtedex.model.response.promotions.PromotionDetailDomainModel
import id.co.obtedex.model.response.promotions.PromotionDomainModel

class PromotionsRepositoryImpl(val api : ApiService) : PromotionsRepository{

    /**
     * Shared by all callers of this instance, so an observer registered through a getter sees the
     * result of every fetch of that kind.
     */
    val promotionsLiveData = MutableLiveData<Resource<PromotionDomainModel>>()
    val catalogLiveData = MutableLiveData<Resource<PromotionCatalog>>()
    val detailLiveData = MutableLiveData<Resource<PromotionDetailDomainModel>>()

    override fun fetchPromotions(compositeDisposable: io.reactivex.disposables.CompositeDisposable, requestPromotions: RequestPromotions) {
        val observable = api.getPromotions(requestPromotions)
        val disposable = ErrorFactory.subscribeTo(
            observable,
            promotionsLiveData
        )
        // Adding it here lets the caller end the request by clearing or disposing its composite;
        // nothing else in this class keeps the disposable.
        compositeDisposable.add(disposable)
    }

    override fun fetchCatalog(compositeDisposable: io.reactivex.disposables.CompositeDisposable, requestPromotions: RequestPromotions?) {
        // requestPromotions!! throws NullPointerException for a null request before the API is
        // called or the LiveData is touched.
        val observable = api.getPromotionCatalog(requestPromotions!!)
        val disposable = ErrorFactory.subscribeTo(
            observable,
            catalogLiveData
        )
        compositeDisposable.add(disposable)
    }

    override fun fetchPromotionDetail(compositeDisposable: io.reactivex.disposables.CompositeDisposable, requestPromotions: RequestPromotions?) {
        // As in fetchCatalog, a null request throws here before anything is fetched.
        val observable = api.getPromotionDetail(requestPromotions!!)
        val disposable = ErrorFactory.subscribeTo(
            observable,
            detailLiveData
        )
        compositeDisposable.add(disposable)
    }

    /**
     * Returns the same instance on every call, typed as LiveData so callers cannot post into it.
     */
    override fun getPromotions(): LiveData<Resource<PromotionDomainModel>> =
        promotionsLiveData

    override fun getCatalog(): LiveData<Resource<PromotionCatalog>> =
        catalogLiveData

    override fun getPromotionDetail(): LiveData<Resource<PromotionDetailDomainModel>> =
        detailLiveData
}
