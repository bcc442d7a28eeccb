package app.preferences

import androidx.lifecycle.LiveData
import id.co.obtedex.model.request.preferences.UpdatePreferenceRequest
import id.co.obtedex.model.response.preferences.PreferenceDomainModel
import rx.state.Resource
import io.reactivex.disposables.CompositeDisposable

/**
 * Results come back through the two LiveData properties, not return values. Each call hands its
 * subscription to the given CompositeDisposable.
 */
interface PreferenceRepository {
	val preferenceState: LiveData<Resource<PreferenceDomainModel>>
	val updateState: LiveData<Resource<PreferenceDomainModel>>
	
	fun updatePreference(
		compositeDisposable: CompositeDisposable,
		request: UpdatePreferenceRequest
	)
	
	fun fetchPreferences(compositeDisposable: CompositeDisposable)
}
