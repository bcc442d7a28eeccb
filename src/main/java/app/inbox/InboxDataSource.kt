/*
 * Declares an inbox source that pairs read-only LiveData streams of Resource-wrapped results with
 * fetch calls. Each fetch starts a request and registers its subscription in a CompositeDisposable
 * that the caller owns. Callers observe a getter and trigger the matching fetch. getInboxReach and
 * getInboxSummary have no fetch method of their own here.
 */
package app.inbox

import androidx.lifecycle.LiveData
import id.co.obtedex.model.request.inbox.InboxDetailRequest
import id.co.obtedex.model.request.inbox.InboxRequest
import id.co.obtedex.model.response.inbox.InboxAction
import id.co.obtedex.model.response.inbox.InboxDetail
import id.co.obtedex.model.response.inbox.InboxDomainModel
import id.co.obtedex.model.response.inbox.InboxReach
import rx.state.Resource
import io.reactivex.disposables.CompositeDisposable

interface InboxDataSource {

    fun getInbox(): LiveData<Resource<InboxDomainModel>>
    fun getInboxDetail(): LiveData<Resource<InboxDetail>>
    fun getInboxReach(): LiveData<Resource<InboxReach>>

    /**
     * The request may be null. The CompositeDisposable argument receives the subscription the fetch creates.
     */
    fun fetchInbox(compositeDisposable: CompositeDisposable, inboxRequest: InboxRequest?)
    fun fetchInboxDetail(compositeDisposable: CompositeDisposable, request: InboxDetailRequest?)

    fun getInboxActions(): LiveData<Resource<InboxAction>>
    /**
     * Takes the same request type as fetchInboxDetail, even though it loads actions.
     */
    fun fetchInboxActions(compositeDisposable: CompositeDisposable, request: InboxDetailRequest?)

    fun getInboxSummary(): LiveData<Resource<InboxDomainModel>>
}
