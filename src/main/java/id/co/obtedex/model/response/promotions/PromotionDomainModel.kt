/*
 * Holds a list of promotions, empty when none is passed in.
 */
package id.co.obtedex.model.response.promotions

import java.util.ArrayList

data class PromotionDomainModel(
    val data: List<PromotionData> = ArrayList()
)
