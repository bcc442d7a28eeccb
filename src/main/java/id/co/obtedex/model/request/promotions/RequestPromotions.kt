/*
 * Promotion listing query whose defaults select the home-banner type, page 1 and the
 * click_promo_catalog source.
 */
package id.co.obtedex.model.request.promotions

data class RequestPromotions(
    val promotionId: String = "",
    val deviceId: String = "",
    val type: String = "home-banner",
    val limit: Int = 0,
    val offset: Int = 0,
    val category: String = "",
    val page: Int = 1,
    val source: String = "click_promo_catalog"
) {
    /**
     * Body properties are left out of the data class's equals, hashCode, toString and copy.
     */
    var latitude: Double = 0.0
    var longitude: Double = 0.0
    var title: String = ""
    var endedAt: String = ""
}
