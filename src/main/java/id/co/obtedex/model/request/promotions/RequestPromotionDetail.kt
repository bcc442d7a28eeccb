/*
 * Identifies one promotion and its source, both required with no defaults.
 */
package id.co.obtedex.model.request.promotions

data class RequestPromotionDetail(
    val promotionId: Int,
    val source: String
)
