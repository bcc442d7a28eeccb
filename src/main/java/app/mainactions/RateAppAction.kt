/*
 * Runs as a no-argument function for a rating dialog: when the value from the bar's rating passes
 * the check below it opens the app's store listing, and otherwise it shows an empty-rating toast.
 * The dialog is closed in both branches.
 */
package app.mainactions

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.willy.ratingbar.BaseRatingBar
import id.co.cyvaren.R
import id.co.cyvaren.presentation.main.MainActivity

class RateAppAction(
    private val ratingBar: BaseRatingBar,
    private val activity: MainActivity,
    private val dialog: AlertDialog
) : () -> Any {

    override fun invoke(): Any {
        when {
            // The rating goes through i00.j_2.s, and only a result above 0L leads to the store.
            // Zero or below falls to the error branch.
            i00.j_2.s(ratingBar.rating) > 0L -> {
                val packageName = if ("release" == "stagingRelease") "id.co.cyvaren" else activity.getPackageName()
                try {
                    // A market: URI needs an installed store app to handle it. If there is none,
                    // startActivity throws ActivityNotFoundException and the https listing page is
                    // opened instead.
                    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
                } catch (anfe: ActivityNotFoundException) {
                    activity.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                        )
                    )
                }
                dialog.dismiss()
            }
            else -> {
                activity.showToast(activity.getString(R.string.label_dr_error_empty_rate))
                dialog.dismiss()
            }
        }
        // Unit is returned only to satisfy the () -> Any signature.
        return Unit
    }
}
