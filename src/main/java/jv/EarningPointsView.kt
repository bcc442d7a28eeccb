package jv

/**
 * Receives the points message of a response; BaseResponse.checkEarningPoint hands it the text in
 * the current language, or null when the response earned no points.
 */
interface EarningPointsView {
    fun setMessageEarningPoints(message: String?)
}
