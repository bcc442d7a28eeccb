/*
 * Declares the link-web contract: three getters that hand out results as Resource-wrapped
 * LiveData, and three calls that start the work of fetching the list, disconnecting and linking.
 * Each of these calls takes a CompositeDisposable from the caller.
 */
package usecase

import androidx.lifecycle.LiveData
import id.co.obtedex.model.BaseResponse
import id.co.obtedex.model.request.LinkWebRequest
import id.co.obtedex.model.request.linkweb.DisconnectLinkWebRequest
import id.co.obtedex.model.response.linkweb.LinkWebDataModel
import io.reactivex.disposables.CompositeDisposable
import rx.state.Resource

interface LinkWebUseCase {

    fun getLinkWebList(): LiveData<Resource<List<LinkWebDataModel>>>
    fun disconnectDevice(): LiveData<Resource<BaseResponse>>
    fun getResult(): LiveData<Resource<BaseResponse>>

    fun fetchLinkWebList(compositeDisposable: CompositeDisposable)
    fun disconnectLinkWeb(compositeDisposable: CompositeDisposable, request: DisconnectLinkWebRequest)
    fun linkWeb(compositeDisposable: CompositeDisposable, request: LinkWebRequest)
}
