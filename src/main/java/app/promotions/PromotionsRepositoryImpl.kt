package app.promotions

import androidx.lifecycle.LiveData
import androidx.lifecycle.w_2
import api.ApiService
import app.error.ErrorFactory
import rx.state.Resource
import id.co.obtedex.model.request.promotions.RequestPromotions
import id.co.obtedex.model.response.promotions.PromotionCatalog
import id.co.obtedex.model.response.promotions.PromotionDetailDomainModel
import id.co.obtedex.model.response.promotions.PromotionDomainModel

class PromotionsRepositoryImpl(val api : ApiService) : PromotionsRepository{

    /**
     * Each holder is created once per repository, so repeated fetches deliver into the same object
     * the getters keep returning.
     */
    val promotionsLiveData = w_2<Resource<PromotionDomainModel>>()
    val catalogLiveData = w_2<Resource<PromotionCatalog>>()
    val detailLiveData = w_2<Resource<PromotionDetailDomainModel>>()

    override fun fetchPromotions(compositeDisposable: s20.a_2, requestPromotions: RequestPromotions) {
        val observable = api.getPromotions(requestPromotions)
        val disposable = ErrorFactory.subscribeTo(
            observable,
            promotionsLiveData
        )
        // The subscription goes into the caller's compositeDisposable, so its lifetime follows the
        // caller rather than the repository.
        compositeDisposable.c(disposable)
    }

    override fun fetchCatalog(compositeDisposable: s20.a_2, requestPromotions: RequestPromotions?) {
        val observable = api.getPromotionCatalog(requestPromotions)
        val disposable = ErrorFactory.subscribeTo(
            observable,
            catalogLiveData
        )
        compositeDisposable.c(disposable)
    }

    override fun fetchPromotionDetail(compositeDisposable: s20.a_2, requestPromotions: RequestPromotions?) {
        val observable = api.getPromotionDetail(requestPromotions)
        val disposable = ErrorFactory.subscribeTo(
            observable,
            detailLiveData
        )
        compositeDisposable.c(disposable)
    }

    /**
     * The getters expose the holders as LiveData, whose setters are not public, so observers
     * cannot post into them.
     */
    override fun getPromotions(): LiveData<Resource<PromotionDomainModel>> =
        promotionsLiveData

    override fun getCatalog(): LiveData<Resource<PromotionCatalog>> =
        catalogLiveData

    override fun getPromotionDetail(): LiveData<Resource<PromotionDetailDomainModel>> =
        detailLiveData
}
