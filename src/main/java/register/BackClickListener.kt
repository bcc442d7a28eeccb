package register

import android.view.View
import id.co.cyvaren.presentation.register.v2.RegisterActivityV2

/**
 * The toolbar's back icon: goes through the same cancel-registration question as the back key.
 */
class BackClickListener(private val activity: RegisterActivityV2) : View.OnClickListener {

    override fun onClick(view: View?) {
        activity.onBackPressed()
    }
}
