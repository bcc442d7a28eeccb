/*
 * Implements AdsRepository on top of ApiService. load sends the request map through
 * api.submitData, and getAds returns the same MutableLiveData that is handed to ErrorFactory.wrap
 * with that call.
 */
package ads.source

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.ApiService
import app.error.ErrorFactory
import id.co.obtedex.model.BaseResponse
import rx.state.Resource

class AdsRepositoryImpl(
   private val api: ApiService
) : AdsRepository {
    private val liveData = MutableLiveData<Resource<BaseResponse>>()
    override fun load(compositeDisposable: io.reactivex.disposables.CompositeDisposable,
                      request: HashMap<String, String>) {
        // The Disposable returned by wrap joins the caller's composite, so disposing or clearing
        // that composite stops the pending request. Repeated load calls all share one liveData.
        compositeDisposable.add(
                ErrorFactory.wrap(api.submitData(request), liveData)
        )
    }

    override fun getAds(): LiveData<Resource<BaseResponse>> {
        return liveData
    }
}
