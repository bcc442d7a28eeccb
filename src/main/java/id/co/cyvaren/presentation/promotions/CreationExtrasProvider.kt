/*
 * Supplies the activity's default ViewModel creation extras each time it is invoked, for use as
 * the extras producer of a ViewModelLazy.
 */
package id.co.cyvaren.presentation.promotions

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
    mock: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {

        return activity.defaultViewModelCreationExtras

    }
}
