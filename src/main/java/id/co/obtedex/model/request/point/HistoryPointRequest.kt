/*
 * Has no SerializedName annotations, so Gson uses the property names; the defaults are limit 10,
 * page 1 and an empty category.
 */
package id.co.obtedex.model.request.point

data class HistoryPointRequest(
    val limit: Int = 10,
    val category: String = "",
    val page: Int = 1
)
