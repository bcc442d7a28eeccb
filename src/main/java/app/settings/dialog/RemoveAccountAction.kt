/*
 * A callable action that starts account removal through the activity's view model and then closes
 * the dialog.
 */
package app.settings.dialog

import android.app.AlertDialog
import app.callbacks2.CallbackDispatcher
import callbacks.ListenerDispatcher
import id.co.cyvaren.presentation.settings.SettingsViewModel
import id.co.cyvaren.presentation.settings.removeaccount.RemoveAccountActivity
import handlers.RxErrorHandlers
import app.error.ErrorFactory
import app.listeners.BaseViewModel

internal class RemoveAccountAction(
    private val activity: RemoveAccountActivity,
    private val dialog: AlertDialog
) : () -> Unit {
    override fun invoke() {
        val model: SettingsViewModel = activity.viewModel
        // Loading is posted before the removal is subscribed, so the view state changes first.
        model.postState(BaseViewModel.ViewState.Loading)
        // Start the account removal and keep the subscription with the view model
        model.disposables.add(
            ErrorFactory.wrap(model.accountRepository.removeAccount())
                .subscribe(CallbackDispatcher(model), ListenerDispatcher(model), RxErrorHandlers.DEFAULT_HANDLER)
        )
        // Dismissal happens right after subscribing, not from the result callbacks.
        dialog.dismiss()
    }
}
