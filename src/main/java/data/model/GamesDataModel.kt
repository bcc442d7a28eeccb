/*
 * Game entry with URL, title and id; assetUrl is typed Any, so readers must check its type.
 */
package data.model

data class GamesDataModel(
    val gameUrl: String,
    val assetUrl: Any,
    val id: Int,
    val title: String
)
