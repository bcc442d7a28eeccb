package listener

import android.app.AlertDialog
import android.view.View
import id.co.cyvaren.presentation.linkweb.LinkWebActivity
import id.co.cyvaren.presentation.linkweb.LinkWebViewModel
import id.co.obtedex.model.request.linkweb.DisconnectLinkWebRequest
import id.co.obtedex.model.response.linkweb.LinkWebDataModel

/**
 * Confirms disconnecting a linked web session: closes the dialog, shows loading and asks the
 * server to disconnect the item's id.
 */
class LinkWebConfirmClickListener(
    private val dialog: AlertDialog,
    private val activity: LinkWebActivity,
    private val item: LinkWebDataModel
) : View.OnClickListener {

    override fun onClick(view: View?) {
        dialog.dismiss()
        val viewModel = activity.viewModel
        viewModel.uiState.value = LinkWebViewModel.UiState.Initial
        viewModel.uiState.value = LinkWebViewModel.UiState.Idle
        viewModel.deviceUseCase.disconnectLinkWeb(
            viewModel.compositeDisposable,
            DisconnectLinkWebRequest(item.id)
        )
    }
}
