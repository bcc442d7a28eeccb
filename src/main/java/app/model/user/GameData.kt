/*
 * Gson model of a game entry: each property reads the JSON key named in its annotation, defaults
 * to null when absent, and description stays untyped.
 */
package app.model.user

import com.google.gson.annotations.SerializedName

data class GameData(
	@SerializedName("game_url")
	val gameUrl: String? = null,
	@SerializedName("description")
	val description: Any? = null,
	@SerializedName("asset_url")
	val assetUrl: String? = null,
	@SerializedName("id")
	val id: Int? = null,
	@SerializedName("type")
	val type: String? = null,
	@SerializedName("title")
	val title: String? = null
)
