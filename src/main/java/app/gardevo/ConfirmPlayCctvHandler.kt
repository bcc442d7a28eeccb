/*
 * OK-button action of the play confirmation dialog. It starts the ads player, saves a play-history
 * record keyed by the CCTV id as a string, then dismisses the dialog.
 */
package app.gardevo

import android.app.AlertDialog
import id.co.obtedex.model.request.cctv.RequestCctv
import id.co.obtedex.model.response.cctv.CctvData
import id.co.cyvaren.presentation.gardevo.GardeVoActivity

class ConfirmPlayCctvHandler(
    private val activity: GardeVoActivity,
    private val cctv: CctvData,
    private val dialog: AlertDialog,
) : () -> Unit {

    override fun invoke() {
        activity.openAdsPlayer()
        val model = activity.viewModel
        val outputLinkParcel = RequestCctv(
            cctv.id.toString()
        )
        model.historyInteractor.saveCctvPlayHistory(model.scope, outputLinkParcel)
        dialog.dismiss()
    }
}
