/*
 * Gson-mapped category of an ad, as listed in AdsData.categories.
 */
package ads.model

class Category {

    @com.google.gson.annotations.SerializedName("id")
    var id : Int? = null

    @com.google.gson.annotations.SerializedName("name")
    var name : String? = null

    /**
     * Unlike id and name, the timestamps are vals, so Kotlin code cannot reassign them and Gson
     * fills them by reflection.
     */
    @com.google.gson.annotations.SerializedName("updated_at")
    val updatedAt : String? = null

    @com.google.gson.annotations.SerializedName("created_at")
    val createdAt : String? = null

}
