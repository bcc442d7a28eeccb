package id.co.cyvaren.presentation.preferences

import android.view.View

/**
 * OK on the "preferences saved" dialog: the screen is done, so it closes (the dialog with it).
 */
class PreferencesSavedClickListener(private val activity: PreferencesActivity) : View.OnClickListener {

    override fun onClick(view: View) {
        activity.finish()
    }
}
