/*
 * Implements the inbox source by binding each ApiService call to a MutableLiveData through
 * ErrorFactory.bindToLiveData. The resulting subscription is added to the CompositeDisposable the
 * caller passes in, so disposing it is the caller's job. Results reach observers only through the
 * LiveData fields that the getters expose. Results of fetchInbox land in inboxUpdates, which
 * getInboxSummary returns. Detail and action fetches fill the same streams that getInboxDetail and
 * getInboxActions return.
 */
package app.inbox

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.ApiService
import app.error.ErrorFactory
import id.co.obtedex.model.request.inbox.InboxDetailRequest
import id.co.obtedex.model.request.inbox.InboxRequest
import id.co.obtedex.model.response.inbox.InboxAction
import id.co.obtedex.model.response.inbox.InboxDetail
import id.co.obtedex.model.response.inbox.InboxDomainModel
import id.co.obtedex.model.response.inbox.InboxReach
import rx.state.Resource
import io.reactivex.disposables.CompositeDisposable

class InboxRepository(val api: ApiService):InboxDataSource {

    val inboxData = MutableLiveData<Resource<InboxDomainModel>>()
    /**
     * Written by fetchInbox and read through getInboxSummary.
     */
    val inboxUpdates = MutableLiveData<Resource<InboxDomainModel>>()
    val inboxDetailData = MutableLiveData<Resource<InboxDetail>>()
    val inboxReachData = MutableLiveData<Resource<InboxReach>>()
    val inboxActionData = MutableLiveData<Resource<InboxAction>>()

    override fun getInbox(): LiveData<Resource<InboxDomainModel>> = inboxData
    override fun getInboxDetail(): LiveData<Resource<InboxDetail>> = inboxDetailData
    override fun getInboxReach(): LiveData<Resource<InboxReach>> = inboxReachData



    /**
     * The request must not be null: the !! throws NullPointerException before any API call,
     * despite the nullable parameter.
     */
    override fun fetchInbox(compositeDisposable: CompositeDisposable, inboxRequest: InboxRequest?) {
        // The subscription is handed to the caller's CompositeDisposable instead of being kept here.
        compositeDisposable.add(ErrorFactory.bindToLiveData(api.getInbox(inboxRequest!!), inboxUpdates))
    }

    override fun fetchInboxDetail(compositeDisposable: CompositeDisposable, request: InboxDetailRequest?) {
        // A null request throws NullPointerException at the !!, and no subscription is added.
        compositeDisposable.add(ErrorFactory.bindToLiveData(api.getInboxDetail(request!!), inboxDetailData))
    }

    override fun getInboxActions(): LiveData<Resource<InboxAction>> = inboxActionData

    override fun getInboxSummary(): LiveData<Resource<InboxDomainModel>> = inboxUpdates

    override fun fetchInboxActions(compositeDisposable: CompositeDisposable, request: InboxDetailRequest?) {
        // Loads actions with the detail request type into inboxActionData; a null request throws
        // here as in fetchInboxDetail.
        compositeDisposable.add(ErrorFactory.bindToLiveData(api.getInboxAction(request!!), inboxActionData))
    }
}
