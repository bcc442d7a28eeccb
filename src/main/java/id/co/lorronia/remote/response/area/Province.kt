/*
 * Gson model of a province, holding only an id and a name.
 */
package id.co.lorronia.remote.response.area

import com.google.gson.annotations.SerializedName

data class Province(
        @SerializedName("id")
        var id: String,
        @SerializedName("name")
        var name: String
)
