/*
 * Wraps one non-null FavoriteStatus value under a data field.
 */
package id.co.obtedex.model.response.rewards

data class RewardAddFavoriteDomainModel(
    val data: FavoriteStatus
)
