/*
 * Fetches and updates preferences through ApiService and publishes each result, by way of
 * subscribeTo, into one of two LiveData holders. Both calls return at once and hand back nothing,
 * so callers read results by observing preferenceState or updateState.
 */
package app.preferences

import androidx.lifecycle.MutableLiveData
import api.ApiService
import app.rx.subscribeTo
import id.co.obtedex.model.request.preferences.UpdatePreferenceRequest
import id.co.obtedex.model.response.preferences.PreferenceDomainModel
import rx.state.Resource
import io.reactivex.disposables.CompositeDisposable

class PreferenceRepositoryImpl(private val service: ApiService) : PreferenceRepository {
   /**
    * One holder serves every call, so a later result replaces the earlier one and nothing is
    * queued.
    */
   override val preferenceState = MutableLiveData<Resource<PreferenceDomainModel>>()
   override val updateState = MutableLiveData<Resource<PreferenceDomainModel>>()

   override fun updatePreference(
      compositeDisposable: CompositeDisposable,
      request: UpdatePreferenceRequest
   ) {
      // The subscription is passed to the caller's CompositeDisposable through c and is not stored here.
      compositeDisposable.add(
         service.updatePreferences(request).subscribeTo(updateState)
      )
   }

   override fun fetchPreferences(compositeDisposable: CompositeDisposable) {
      // Disposing the caller's CompositeDisposable disposes this request's subscription too.
      compositeDisposable.add(
         service.getPreferences().subscribeTo(preferenceState)
      )
   }
}
