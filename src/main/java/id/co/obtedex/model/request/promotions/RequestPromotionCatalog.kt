/*
 * Catalog query filters and paging, with each field defaulting to empty or zero.
 */
package id.co.obtedex.model.request.promotions

data class RequestPromotionCatalog(
    val title: String = "",
    val category: String = "",
    val limit: Int = 0,
    val offset: Int = 0,
    val deviceId: String = ""
)
