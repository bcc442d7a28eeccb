/*
 * Holds one page of rewards with paging values, and maps reward lists to feed items.
 */
package id.co.obtedex.model.response.rewards

data class RewardsDomainModel(
    val data: List<RewardData> = arrayListOf(),
    val lastPage: Int,
    val isNextPage: Boolean = false
){
    companion object {
        /**
         * Each reward becomes an ItemRewards entry in the same order, so an empty list yields an
         * empty feed.
         */
        fun List<RewardData>.toFeed(): List<FeedItemRewards> {
            val feed = arrayListOf<FeedItemRewards>()
            for (data in this) {
                feed.add(FeedItemRewards.ItemRewards(data))
            }
            return feed
        }
    }
}
