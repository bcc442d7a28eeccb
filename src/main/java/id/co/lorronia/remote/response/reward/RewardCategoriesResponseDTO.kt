/*
 * Parses one page of reward categories with its pagination links and maps it into
 * CategoriesDomainModel, converting each RewardCategory in list order.
 */
package id.co.lorronia.remote.response.reward

import id.co.lorronia.remote.response.base.Links
import id.co.obtedex.model.BaseResponse
import id.co.obtedex.model.response.rewards.CategoriesDomainModel
import id.co.obtedex.model.response.rewards.CategoryData
import com.google.gson.annotations.SerializedName

data class RewardCategoriesResponseDTO(
    @SerializedName("data") val data: List<RewardCategory>,
    @SerializedName("links") val links: Links
) : BaseResponse() {
    companion object {
        fun transform( response: RewardCategoriesResponseDTO) = CategoriesDomainModel(
            mutableListOf<CategoryData>().apply {
                response.data.forEach { category ->
                    add(RewardCategory.transform(category))
                }
            },
            response.links.next != null
        )
    }
}
