/*
 * Gson model of one promotion category: its labels, icon, hidden flag as an Int, id, the
 * promotions it holds and a separate promotion count. Every field is nullable and defaults to
 * null.
 */
package id.co.lorronia.remote.response.promotions

import com.google.gson.annotations.SerializedName

data class CategoriesData(
    @SerializedName("promotions")
    val promotions: List<Promotion>? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("icon")
    val icon: String? = null,
    @SerializedName("is_hidden")
    val isHidden: Int? = null,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("promotions_count")
    val promotionCount: Int? = null,
    @SerializedName("display_name")
    val displayName: String? = null
)
