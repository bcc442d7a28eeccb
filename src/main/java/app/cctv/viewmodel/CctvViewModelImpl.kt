/*
 * Implements CctvViewModel2 on top of ApiService. Each load method passes one endpoint's
 * Observable and a private MutableLiveData to ErrorFactory.bind. It then adds the returned
 * Disposable to the caller's CompositeDisposable, so clearing or disposing that composite ends the
 * subscription. Each public LiveData property returns its backing MutableLiveData typed as
 * LiveData, which keeps posting inside this class. Requests are unwrapped with !!, so a null
 * request throws NullPointerException in the caller before the endpoint method is called.
 */
package app.cctv.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import rx.state.Resource

import api.ApiService

import id.co.obtedex.model.BaseResponse
import id.co.obtedex.model.request.cctv.RequestCctv
import id.co.obtedex.model.request.cctv.RequestCctvFavorite
import id.co.obtedex.model.response.cctv.CctvData
import id.co.obtedex.model.response.cctv.CctvDomainModel
import id.co.obtedex.model.response.cctv.CctvFavoriteDomainModel
import id.co.obtedex.model.response.cctv.v2.CctvItemDomain

import app.error.ErrorFactory

import rx.state.Resource as ApiResult

import io.reactivex.Observable

import io.reactivex.disposables.CompositeDisposable

class CctvViewModelImpl(
    private val repository: ApiService
) : CctvViewModel2 {


    /**
     * These backing fields are written only through the ErrorFactory.bind calls below; nothing
     * else in the class posts to them.
     */
    private val _gardeVo: MutableLiveData<Resource<CctvDomainModel>> = MutableLiveData()

    private val _cctvData: MutableLiveData<Resource<CctvData>> = MutableLiveData()

    private val _cctvNearMe: MutableLiveData<Resource<CctvDomainModel>> = MutableLiveData()

    private val _cctvUpdate: MutableLiveData<Resource<CctvDomainModel>> = MutableLiveData()

    private val _cctvNearby: MutableLiveData<Resource<CctvDomainModel>> = MutableLiveData()

    private val _cctvResponse: MutableLiveData<Resource<BaseResponse>> = MutableLiveData()

    init {
        // An extra instance is created here and not kept.
        MutableLiveData<Any>()
    }

    private val _favouriteState: MutableLiveData<Resource<CctvFavoriteDomainModel>> =
        MutableLiveData()

    private val _favouriteAdded: MutableLiveData<Resource<CctvFavoriteDomainModel>> =
        MutableLiveData()

    private val _favouriteList: MutableLiveData<Resource<CctvFavoriteDomainModel>> =
        MutableLiveData()

    private val _cctvHistory: MutableLiveData<Resource<CctvDomainModel>> = MutableLiveData()

    private val _cctvItem: MutableLiveData<Resource<CctvItemDomain>> = MutableLiveData()

    /**
     * Each getter returns the same instance every time, so observers attached at different moments
     * share one stream of updates.
     */
    override val cctvNearMe: LiveData<Resource<CctvDomainModel>>
        get() = _cctvNearMe

    override val cctvHistory: LiveData<Resource<CctvDomainModel>>
        get() = _cctvHistory

    override val cctvItem: LiveData<Resource<CctvItemDomain>>
        get() = _cctvItem

    override val cctvUpdate: LiveData<Resource<CctvDomainModel>>
        get() = _cctvUpdate

    override val cctvResponse: LiveData<Resource<BaseResponse>>
        get() = _cctvResponse

    override val cctvData: LiveData<Resource<CctvData>>
        get() = _cctvData

    override val cctvNearby: LiveData<Resource<CctvDomainModel>>
        get() = _cctvNearby

    override val gardeVo: LiveData<Resource<CctvDomainModel>>
        get() = _gardeVo

    override val favouriteState: LiveData<Resource<CctvFavoriteDomainModel>>
        get() = _favouriteState

    override val favouriteAdded: LiveData<Resource<CctvFavoriteDomainModel>>
        get() = _favouriteAdded

    override val favouriteList: LiveData<Resource<CctvFavoriteDomainModel>>
        get() = _favouriteList

    override fun loadCctvNearMe(compositeDisposable: CompositeDisposable) {
        val disposable = ErrorFactory.bind(repository.getCctvAll(), _cctvNearMe)
        compositeDisposable.add(disposable)
    }

    /**
     * Uses the same saveCctvFavorite endpoint as saveFavorite but returns the Observable
     * unsubscribed; the caller owns the subscription and its disposal, and favouriteAdded is not
     * updated.
     */
    override fun requestFavorite(request: RequestCctvFavorite): Observable<ApiResult<CctvFavoriteDomainModel>> {
        return (repository.saveCctvFavorite(request))
    }

    override fun saveFavorite(compositeDisposable: CompositeDisposable, favorite: RequestCctvFavorite?) {
        // A null favorite throws here before saveCctvFavorite is called; the result goes to
        // favouriteAdded, not to favouriteState.
        val disposable = ErrorFactory.bind(repository.saveCctvFavorite(favorite!!), _favouriteAdded)
        compositeDisposable.add(disposable)
    }

    override fun loadCctvHistory(compositeDisposable: CompositeDisposable, cctv: RequestCctv?) {
        // History is fed by getGardeVo, while gardeVo is fed by getCctvStatus; the LiveData
        // names do not follow the endpoint names.
        val disposable = ErrorFactory.bind(repository.getGardeVo(cctv!!), _cctvHistory)
        compositeDisposable.add(disposable)
    }

    /**
     * Feeds cctvUpdate from updateCctvStatus, while loadCctvResponse below uses updateCctv and
     * publishes only a BaseResponse.
     */
    override fun loadCctvUpdate(compositeDisposable: CompositeDisposable, cctv: RequestCctv?) {
        val disposable = ErrorFactory.bind(repository.updateCctvStatus(cctv!!), _cctvUpdate)
        compositeDisposable.add(disposable)
    }

    override fun loadCctvResponse(compositeDisposable: CompositeDisposable, cctv: RequestCctv?) {
        val disposable = ErrorFactory.bind(repository.updateCctv(cctv!!), _cctvResponse)
        compositeDisposable.add(disposable)
    }

    override fun loadCctvData(compositeDisposable: CompositeDisposable, cctv: RequestCctv?) {
        val disposable = ErrorFactory.bind(repository.getCctvData(cctv!!), _cctvData)
        compositeDisposable.add(disposable)
    }


    /**
     * The nearby list comes from getCctvList, a different endpoint from the getCctvAll call used
     * by loadCctvNearMe.
     */
    override fun loadCctvNearby(compositeDisposable: CompositeDisposable, cctv: RequestCctv?) {
        val disposable = ErrorFactory.bind(repository.getCctvList(cctv!!), _cctvNearby)
        compositeDisposable.add(disposable)
    }

    override fun loadGardeVo(compositeDisposable: CompositeDisposable, cctv: RequestCctv?) {
        val disposable = ErrorFactory.bind(repository.getCctvStatus(cctv!!), _gardeVo)
        compositeDisposable.add(disposable)
    }

    override fun loadCctvItem(compositeDisposable: CompositeDisposable, cctv: RequestCctv?) {
        val disposable = ErrorFactory.bind(repository.getCctvItem(cctv!!), _cctvItem)
        compositeDisposable.add(disposable)
    }

}
