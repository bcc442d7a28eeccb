/*
 * Holds one page of reward categories and whether another page follows.
 */
package id.co.obtedex.model.response.rewards

data class CategoriesDomainModel(
        val data: List<CategoryData>,
        val isNextPage: Boolean = false
)
