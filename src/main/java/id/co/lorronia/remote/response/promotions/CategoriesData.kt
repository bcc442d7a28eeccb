package id.co.lorronia.remote.response.promotions

import oh.c_2

/**
 * Every field may be null. The transform in CategoriesResponseDTO supplies defaults, except for
 * promotions.
 */
data class CategoriesData(
    @c_2("promotions")
    val promotions: List<Promotion>? = null,
    @c_2("name")
    val name: String? = null,
    @c_2("icon")
    val icon: String? = null,
    @c_2("is_hidden")
    val isHidden: Int? = null,
    @c_2("id")
    val id: Int? = null,
    @c_2("promotions_count")
    val promotionCount: Int? = null,
    @c_2("display_name")
    val displayName: String? = null
)
