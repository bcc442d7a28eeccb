/*
 * Opens CctvActivity from the home fragment and passes the fragment's isPremium value as the
 * key_premium extra; it does nothing when the fragment has no context.
 */
package homescreen

import android.content.Intent
import id.co.cyvaren.presentation.cctv.CctvActivity
import id.co.cyvaren.presentation.home.HomeFragment

class OpenCctvAction(private val fragment: HomeFragment): Function0<Unit> {
    override fun invoke() {
        val context = fragment.context ?: return
        val isPremium = fragment.isPremium
        val intent = Intent(context, CctvActivity::class.java)
        intent.putExtra("key_premium", isPremium)
        context.startActivity(intent)
    }

}
