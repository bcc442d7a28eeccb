/*
 * Forwards a category click to the holder's callback along with the full category list given at
 * construction.
 */
package vallerix.adapter

import id.co.obtedex.model.response.rewards.CategoryData

class CategorySelectionLambda(private val holder: MenuViewHolder,
                              private val categories: List<CategoryData>):
    (CategoryData) -> Unit {
    override fun invoke(data: CategoryData) {
        holder.callback.onCategoryClicked(data, categories)
    }

}
