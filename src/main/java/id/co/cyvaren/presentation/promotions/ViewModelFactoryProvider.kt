/*
 * Returns the activity's default ViewModel factory each time it is invoked, as the factory
 * producer for ViewModelLazy.
 */
package id.co.cyvaren.presentation.promotions

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
