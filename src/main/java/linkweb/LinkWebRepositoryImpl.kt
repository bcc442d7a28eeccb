/*
 * Runs the link-web API calls and publishes each outcome as a Resource in its own LiveData: one
 * for the session list, one for disconnecting and one for linking. Each fetch method starts a call
 * and returns nothing, so callers observe the matching getter to see results. Each call's
 * subscription goes into the caller's CompositeDisposable, so clearing it ends the pending calls.
 */
package linkweb

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.ApiService
import app.error.ErrorFactory
import id.co.obtedex.model.BaseResponse
import id.co.obtedex.model.request.LinkWebRequest
import id.co.obtedex.model.request.linkweb.DisconnectLinkWebRequest
import id.co.obtedex.model.response.linkweb.LinkWebDataModel
import io.reactivex.disposables.CompositeDisposable
import rx.state.Resource
import usecase.LinkWebUseCase

class LinkWebRepositoryImpl(val api: ApiService) : LinkWebUseCase {

    private val linkWebList = MutableLiveData<Resource<List<LinkWebDataModel>>>()
    private val disconnectResult = MutableLiveData<Resource<BaseResponse>>()
    /**
     * Fed only by linkWeb and exposed through getResult.
     */
    private val linkResult = MutableLiveData<Resource<BaseResponse>>()

    override fun getLinkWebList(): LiveData<Resource<List<LinkWebDataModel>>> = linkWebList
    override fun disconnectDevice(): LiveData<Resource<BaseResponse>> = disconnectResult
    override fun getResult(): LiveData<Resource<BaseResponse>> = linkResult

    override fun fetchLinkWebList(compositeDisposable: CompositeDisposable) {
        compositeDisposable.add(ErrorFactory.bind(api.getLinkWebList(), linkWebList))
    }

    override fun disconnectLinkWeb(compositeDisposable: CompositeDisposable, request: DisconnectLinkWebRequest) {
        compositeDisposable.add(ErrorFactory.bind(api.disconnectLinkWeb(request), disconnectResult))
    }

    override fun linkWeb(compositeDisposable: CompositeDisposable, request: LinkWebRequest) {
        compositeDisposable.add(ErrorFactory.bind(api.linkWeb(request), linkResult))
    }
}
