/*
 * Holds a game's name, link URL and an image reference of any type.
 */
package id.co.obtedex.model.response.games

data class GamesModel(
    val name: String,
    val imageUrl: Any,
    val url: String
)
