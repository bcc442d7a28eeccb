/*
 * Holds a list of promotion categories, such as those getPromotions builds.
 */
package id.co.obtedex.model.response.promotions

data class PromotionCatalog(
    val data: List<PromotionsByCategories>
)
