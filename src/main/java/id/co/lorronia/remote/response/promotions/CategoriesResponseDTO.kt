/*
 * Converts a paged category list reply into a PromotionCatalog. The whole-response transform hands
 * the data list to the list overload. That overload maps each CategoriesData through the
 * single-category overload, keeping their order. Meta and links are parsed but not carried into
 * the catalog.
 */
package id.co.lorronia.remote.response.promotions

import id.co.lorronia.remote.response.base.Links
import id.co.lorronia.remote.response.base.Meta
import id.co.obtedex.model.response.promotions.PromotionCatalog
import id.co.obtedex.model.response.promotions.PromotionsByCategories
import app.error.ErrorFactory
import com.google.gson.annotations.SerializedName

data class CategoriesResponseDTO(
    @SerializedName("data")
    val data: List<CategoriesData>? = null,
    @SerializedName("meta")
    val meta: Meta? = null,
    @SerializedName("links")
    val links: Links? = null
) {

    companion object {
        fun transform(response: CategoriesResponseDTO): PromotionCatalog {
            val catalog = PromotionCatalog(
                transform(response.data)
            )
            return catalog
        }

        /**
         * A null data list gives an empty list, not null, and the output order matches the input.
         */
        fun transform(data: List<CategoriesData>?): List<PromotionsByCategories> {
            val promotionList = mutableListOf<PromotionsByCategories>()
            data?.forEach {
                val promotion = transform(it)
                promotionList.add(promotion)
            }
            return promotionList
        }

        /**
         * A category without a promotions list counts as having no promotions. See-all
         * is shown only for two or more promotions: one promotion gives false, two give true.
         */
        fun transform(response: CategoriesData): PromotionsByCategories {
            // displayName, not name, becomes the category label, and null turns into an empty
            // string. promotionCount is passed through as is and may be null. It is not derived
            // from the size of the promotions list.
            return PromotionsByCategories(
                categories = response.displayName.orEmpty(),
                id = ErrorFactory.toIntOrZero(response.id),
                seeMore = (response.promotions?.size ?: 0) > 1,
                data = Promotion.transform(response.promotions),
                promotionCount = response.promotionCount
            )
        }
    }
}
