/*
 * Turns a paged rewards response into RewardsDomainModel. Each item goes through
 * RewardItem.transform with a header index, and the paging fields come from meta and links.
 */
package id.co.lorronia.remote.response.reward

import id.co.lorronia.remote.response.base.Links
import id.co.obtedex.model.BaseResponse
import id.co.obtedex.model.response.rewards.RewardData
import id.co.obtedex.model.response.rewards.RewardsDomainModel
import com.google.gson.annotations.SerializedName

data class RewardsResponseDTO(
    @SerializedName("data")
    val data: List<RewardItem>,
    @SerializedName("meta")
    val meta: MetaResponse,
    @SerializedName("links")
    val links: Links,
) : BaseResponse() {

    companion object {
        fun transform(response: RewardsResponseDTO): RewardsDomainModel {
            val items = mutableListOf<RewardData>()
            // i++ hands over the old value. On page 1 the first item gets 1 (i becomes 2), the
            // second gets 2 (i becomes 3), and the third fails i <= 2 and gets 100. Other pages
            // give 100 throughout.
            var i = 1
            response.data.forEach {
                items.add(
                    RewardItem.transform(
                        response = it,
                        headerIndex = if (response.meta.currentPage == 1 && i <= 2) i++
                        else 100 // only the first two items of the first page get their position, the rest get 100
                    )
                )
            }
            // isNextPage is true whenever links carries a non-null next link.
            return RewardsDomainModel(
                data = items,
                lastPage = response.meta.lastPage,
                isNextPage = response.links.next != null
            )
        }
    }
}
