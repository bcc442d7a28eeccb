package contracts

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import id.co.cyvaren.presentation.moladin.maps.MoladinMapsActivity

/**
 * Opens the maps screen to pick a location and hands back the picked address ("KEY_ADDRESS"), or
 * null when nothing was picked. Kind 1 is the location picker of the Moladin form.
 */
class ResultContract(private val kind: Int) : ActivityResultContract<String, String?>() {

    override fun createIntent(context: Context, input: String): Intent =
        Intent(context, MoladinMapsActivity::class.java)

    override fun parseResult(resultCode: Int, intent: Intent?): String? =
        if (resultCode != Activity.RESULT_OK || intent == null) null else intent.getStringExtra("KEY_ADDRESS")
}
