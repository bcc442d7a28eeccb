/*
 * Describes one advertisement as it arrives in JSON. Gson maps each snake_case key named in a
 * SerializedName annotation onto a Kotlin property. AdsSingleResponse carries one of these under
 * its data key, and the categories list holds Category objects. Every property has a default, so
 * Kotlin also provides a no-argument constructor and Gson leaves an absent key at its default.
 * That default is null for every property except forceToUrl, which falls back to false.
 */
package ads.model

/**
 * Timestamps such as createdAt, startedAt and endedAt stay as raw strings from the payload and are
 * not parsed here. Latitude and longitude are nullable Doubles, so code that reads a location must
 * handle either one being absent.
 */
data class AdsData(

    @com.google.gson.annotations.SerializedName("force_to_url")
    val forceToUrl : Boolean = false,

    @com.google.gson.annotations.SerializedName("address")
    val address : String? = null,

    @com.google.gson.annotations.SerializedName("category_name")
    val categoryName : String? = null,

    @com.google.gson.annotations.SerializedName("latitude")
    val latitude : Double? = null,

    @com.google.gson.annotations.SerializedName("description")
    val description : String? = null,

    @com.google.gson.annotations.SerializedName("created_at")
    val createdAt : String? = null,

    @com.google.gson.annotations.SerializedName("asset_url")
    val assetUrl : String? = null,

    @com.google.gson.annotations.SerializedName("type")
    val type : String? = null,

    @com.google.gson.annotations.SerializedName("title")
    val title : String? = null,

    @com.google.gson.annotations.SerializedName("thumbnail_url")
    val thumbnailUrl : String? = null,

    @com.google.gson.annotations.SerializedName("skippable_after")
    val skippableAfter : Long? = null,

    @com.google.gson.annotations.SerializedName("url")
    val url : String? = null,

    @com.google.gson.annotations.SerializedName("asset_type")
    val assetType : String? = null,

    @com.google.gson.annotations.SerializedName("started_at")
    val startedAt : String? = null,

    @com.google.gson.annotations.SerializedName("id")
    val id : Int? = null,

    @com.google.gson.annotations.SerializedName("categories")
    val categories : List<Category>? = null,

    @com.google.gson.annotations.SerializedName("favorite")
    val favorite : Boolean? = null,

    @com.google.gson.annotations.SerializedName("ended_at")
    val endedAt : String? = null,

    @com.google.gson.annotations.SerializedName("longitude")
    val longitude : Double? = null,

    @com.google.gson.annotations.SerializedName("orientation")
    val orientation : String? = null,

    @com.google.gson.annotations.SerializedName("shareable_url")
    val shareableUrl : String? = null
)
