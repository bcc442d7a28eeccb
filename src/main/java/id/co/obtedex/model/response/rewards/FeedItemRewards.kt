/*
 * Each feed row is either a category menu or a single reward item, so a when over the rows can be
 * exhaustive.
 */
package id.co.obtedex.model.response.rewards

sealed class FeedItemRewards {
    data class MenuRewards(
            val data: List<CategoryData>
    ) : FeedItemRewards()
    data class ItemRewards(
            val data: RewardData
    ) : FeedItemRewards()
}
