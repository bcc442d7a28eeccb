/*
 * Gives callers the activity's own ViewModelStore on demand, tying created ViewModels to it.
 */
package id.co.cyvaren.presentation.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(
    private val activity: ComponentActivity,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
