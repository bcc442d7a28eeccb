/*
 * Opens the GardeVo screen for a chosen CCTV by passing its id to startWithId.
 */
package app.gardevo

import id.co.obtedex.model.response.cctv.CctvData
import id.co.cyvaren.presentation.gardevo.GardeVoActivity

class OpenCctvHandler(
    private val activity: GardeVoActivity,
) : (CctvData) -> Unit {

    override fun invoke(data: CctvData) {
        GardeVoActivity.startWithId(
            activity,
            data.id,
        )
    }
}
