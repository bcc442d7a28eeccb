/*
 * Hands over the activity's default ViewModelProvider.Factory on demand, reading the property anew
 * at every invocation.
 */
package id.co.cyvaren.presentation.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactory(
    private val activity: ComponentActivity,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
