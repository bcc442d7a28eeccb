/*
 * Reports whether a given network name appears in the response list, wrapped in SSIDDomainData.
 */
package id.co.lorronia.remote.response.ssid

import id.co.obtedex.model.BaseResponse
import id.co.obtedex.model.response.ssid.SSIDDomainData
import com.google.gson.annotations.SerializedName

data class SSIDResponseDTO(
    @SerializedName("data")
    val data: List<SsidData>,
) : BaseResponse() {
    companion object {
        fun transform(response: SSIDResponseDTO, ssid: String): SSIDDomainData {
            var isSsidValid = false
            // The match is exact and case-sensitive. An empty list leaves the flag false.
            response.data.forEach {
                if (it.name == ssid) {
                    isSsidValid = true
                    // This only ends the current lambda call, so later entries are still checked.
                    // The flag cannot revert to false.
                    return@forEach
                }
            }
            return SSIDDomainData(isSsidValid)
        }
    }
}
