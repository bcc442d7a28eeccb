/*
 * Supplies ViewModel creation extras, taking them from the given factory when one is set and
 * otherwise from the activity's defaults.
 */
package id.co.cyvaren.presentation.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
    private val extrasFactory: (() -> CreationExtras)?,
    private val activity: ComponentActivity,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras = extrasFactory?.invoke() ?: activity.defaultViewModelCreationExtras
}
