/*
 * Handles clicks on the referral screen in one of two modes, chosen by kind when the listener is
 * built. Kind 0 reads the code from the activity's binding, shows a pink top snackbar confirming
 * the copy and puts the code on the clipboard. Any other kind opens a share chooser with the
 * activity's share text.
 */
package app.referral2

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.binding2.ButtonFormBinding
import com.androidadvance.topsnackbar.TSnackbar
import id.co.cyvaren.R
import id.co.cyvaren.presentation.referralcode.ReferralCodeActivity
import timber.log.Timber

class ReferralCodeClickListener constructor(
  private val activity: ReferralCodeActivity,
  private val kind: Int
) : View.OnClickListener {

  override fun onClick(view: View) {
    when (kind) {
      0 -> {
        // The cast assumes the activity's binding is a ButtonFormBinding; any other binding type
        // throws ClassCastException here.
        val codeContent = (activity.binding as ButtonFormBinding).titleText.text.toString()
        val content = activity.findViewById<View>(R.id.layout_content)
        val message = activity.getString(R.string.copied_referral)
        val snack = TSnackbar.make(content, message, TSnackbar.LENGTH_LONG)
        val view = snack.view
        view.setBackgroundColor(ContextCompat.getColor(activity, R.color.base_text_pink))
        snack.show()

        // Centres the message and sets its font and white colour on the snackbar's inner text
        // view.
        val textView = view.findViewById<View>(R.id.snackbar_text) as TextView
        val typeface = ResourcesCompat.getFont(activity, R.font.ubuntu)
        textView.let {
          it.gravity = Gravity.CENTER
          it.typeface = typeface
          it.setTextColor(ContextCompat.getColor(activity, R.color.white))
        }

        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.let {
          val clip = ClipData.newPlainText("label", codeContent)
          it.setPrimaryClip(clip)
        }
      }
      else -> {
        // Failures while building or starting the share intent are only logged, so the click then
        // does nothing visible.
        try {
          val sharingIntent = Intent(Intent.ACTION_SEND)
          sharingIntent.type = "text/plain"
          val shareBody = activity.shareText
          val shareSub = "Brightway"
          sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub)
          sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody)
          activity.startActivity(Intent.createChooser(sharingIntent, ""))
        } catch (e: Exception) {
          Timber.d("shareNotification: %s", e.toString())
        }
      }
    }
  }
}
