/*
 * Gives the terms screen a view model type, and attaching an owner does nothing.
 */
package id.co.cyvaren.presentation.term

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.listeners.BaseViewModel

class TermViewModel : BaseViewModel() {

    private val mutableState = MutableLiveData<Any>()

    override fun attachOwner(owner: LifecycleOwner) {

    }
}
