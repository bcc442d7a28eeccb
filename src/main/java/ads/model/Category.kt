package ads.model

/**
 * Every field starts null. The timestamps stay as raw strings and are never parsed here.
 */
class Category {

    @oh.c_2("id")
    var id : Int? = null

    @oh.c_2("name")
    var name : String? = null

    @oh.c_2("updated_at")
    val updatedAt : String? = null

    @oh.c_2("created_at")
    val createdAt : String? = null

}
