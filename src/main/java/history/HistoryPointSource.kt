/*
 * Contract for history points: fetchHistoryPoints starts a load tied to the caller's
 * CompositeDisposable, and observers read the resulting Resource states from historyPoints.
 */
package history

import androidx.lifecycle.LiveData
import id.co.obtedex.model.request.point.HistoryPointRequest
import id.co.obtedex.model.response.historypoint.HistoryPointDomainModel
import io.reactivex.disposables.CompositeDisposable
import rx.state.Resource

interface HistoryPointSource {

    fun fetchHistoryPoints(compositeDisposable: CompositeDisposable, request: HistoryPointRequest)

    val historyPoints: LiveData<Resource<HistoryPointDomainModel>>
}
