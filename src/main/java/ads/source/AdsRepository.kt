/*
 * Contract for starting an ad request from a map of string parameters and for observing its result
 * as a Resource of BaseResponse.
 */
package ads.source

import androidx.lifecycle.LiveData
import id.co.obtedex.model.BaseResponse
import rx.state.Resource

interface AdsRepository {
    fun load(compositeDisposable: io.reactivex.disposables.CompositeDisposable, request : HashMap<String, String>)
    fun getAds(): LiveData<Resource<BaseResponse>>
}
