/*
 * Holds the language choice as public @JvmField fields, so Java code can read and write them
 * without accessors, plus the Event LiveData the activity observes.
 */
package id.co.cyvaren.presentation.changelanguage

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.listeners.BaseViewModel

class ChangeLanguageViewModel : BaseViewModel() {

    /**
     * Stays "en" until the activity seeds it from the locale or a radio tap.
     */
    @JvmField
    var languageCode: String = "en"

    @JvmField
    var isIndonesian: Boolean = false

    @JvmField
    var events = MutableLiveData<Event>()

    sealed class Event {
        object SelectionChanged : Event()
        object IndonesianConfirmed : Event()
        object NonIndonesianConfirmed : Event()
    }

    override fun attachOwner(owner: LifecycleOwner) {
    }
}
