/*
 * Nullable ad category record holding an id, a name and two timestamps.
 */
package data.model

data class AdsCategoriesModel(
    var id: Int? = null,
    var name: String? = null,
    val updatedAt: String? = null,
    val createdAt: String? = null
)
