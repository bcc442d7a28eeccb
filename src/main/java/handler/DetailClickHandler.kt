package handler

import android.app.Activity
import android.content.Intent
import id.co.obtedex.model.response.rewards.RewardHistoryDetailDomainModel

/**
 * Share action of the voucher detail toolbar: sends the voucher's name and description as plain
 * text through the system chooser. Nothing is shared while the detail has no history entry.
 */
class DetailClickHandler(
    private val detail: RewardHistoryDetailDomainModel,
    private val activity: Activity
) : () -> Unit {
    override fun invoke() {
        val voucher = detail.historyRedeems ?: return
        val text = voucher.name + "\n\n" + voucher.description
        activity.startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).apply {
            putExtra(Intent.EXTRA_TEXT, text)
            type = "text/plain"
        }, null))
    }
}
