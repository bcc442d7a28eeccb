package callback

import app.binding2.CctvItemBinding
import id.co.obtedex.model.response.promotions.PromotionData

/**
 * Clicks from the promotion lists: a promotion card, or a category's "see more".
 */
interface PromotionCallback {
    fun onPromotionClick(binding: CctvItemBinding, data: PromotionData)

    fun onCategoryClick(id: String, category: String)
}
