/*
 * Gson-parsed leg whose "steps" JSON array fills stepList, null when absent.
 */
package id.co.obtedex.model.response.route

import com.google.gson.annotations.SerializedName

class Legs {

    @SerializedName("steps")
    var stepList: ArrayList<Steps>? = null
        private set
}
