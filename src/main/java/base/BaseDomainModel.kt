package base

import app.model.EarningPointsResponse
import jv.EarningPointsView

/**
 * Base of the domain models mapped from responses that may award points. The mapper stores the
 * points message here and the view model reads it back through messageEarningPoints.
 */
open class BaseDomainModel : EarningPointsView, EarningPointsResponse {

    private var earningPointsMessage: String? = null

    override val messageEarningPoints: String?
        get() = earningPointsMessage

    override fun setMessageEarningPoints(message: String?) {
        earningPointsMessage = message
    }
}
