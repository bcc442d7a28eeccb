/*
 * Opens GardeVoActivity for a tapped CctvData item, passing that item's id and using the held
 * CctvRouteCreateActivity as context.
 */
package cctv

import id.co.obtedex.model.response.cctv.CctvData
import id.co.cyvaren.presentation.gardevo.GardeVoActivity
import id.co.cyvaren.presentation.cctvroutecreate.CctvRouteCreateActivity

class CctvRouteClickHandler(val activity: CctvRouteCreateActivity) : (CctvData) -> Unit {
    override fun invoke(it: CctvData) {
        GardeVoActivity.startWithId(
                context = activity,
                id = it.id
        )
    }
}
