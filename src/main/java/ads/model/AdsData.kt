package ads.model

/**
 * Every property has a default, so Kotlin also generates a no-argument constructor. Only
 * forceToUrl is non-null, and it defaults to false.
 */
data class AdsData(

    @oh.c_2("force_to_url")
    val forceToUrl : Boolean = false,

    @oh.c_2("address")
    val address : String? = null,

    @oh.c_2("category_name")
    val categoryName : String? = null,

    @oh.c_2("latitude")
    val latitude : Double? = null,

    @oh.c_2("description")
    val description : String? = null,

    @oh.c_2("created_at")
    val createdAt : String? = null,

    @oh.c_2("asset_url")
    val assetUrl : String? = null,

    @oh.c_2("type")
    val type : String? = null,

    @oh.c_2("title")
    val title : String? = null,

    @oh.c_2("thumbnail_url")
    val thumbnailUrl : String? = null,

    @oh.c_2("skippable_after")
    val skippableAfter : Long? = null,

    @oh.c_2("url")
    val url : String? = null,

    @oh.c_2("asset_type")
    val assetType : String? = null,

    @oh.c_2("started_at")
    val startedAt : String? = null,

    @oh.c_2("id")
    val id : Int? = null,

    @oh.c_2("categories")
    val categories : List<Category>? = null,

    @oh.c_2("favorite")
    val favorite : Boolean? = null,

    @oh.c_2("ended_at")
    val endedAt : String? = null,

    @oh.c_2("longitude")
    val longitude : Double? = null,

    @oh.c_2("orientation")
    val orientation : String? = null,

    @oh.c_2("shareable_url")
    val shareable_url : String? = null
)
