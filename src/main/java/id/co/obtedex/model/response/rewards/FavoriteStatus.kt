/*
 * Holds a single favorite flag, which is true when the item is favorited.
 */
package id.co.obtedex.model.response.rewards

data class FavoriteStatus(
    val favorite: Boolean
)
