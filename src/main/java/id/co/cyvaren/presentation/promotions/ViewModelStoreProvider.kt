/*
 * Returns the activity's ViewModelStore on each call, so ViewModels created with it live in that
 * activity's store.
 */
package id.co.cyvaren.presentation.promotions

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
