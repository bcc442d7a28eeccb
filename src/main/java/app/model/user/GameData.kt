package app.model.user

import oh.c_2

/**
 * Every field is nullable and defaults to null. description has no fixed type.
 */
data class GameData(
	@c_2("game_url")
	val gameUrl: String? = null,
	@c_2("description")
	val description: Any? = null,
	@c_2("asset_url")
	val assetUrl: String? = null,
	@c_2("id")
	val id: Int? = null,
	@c_2("type")
	val type: String? = null,
	@c_2("title")
	val title: String? = null
)
