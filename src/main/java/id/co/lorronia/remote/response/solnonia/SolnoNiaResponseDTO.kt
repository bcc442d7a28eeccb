/*
 * Converts a paged response into the domain model by mapping each accepted item and carrying the
 * last page number from meta.
 */
package id.co.lorronia.remote.response.solnonia

import com.google.gson.annotations.SerializedName

import id.co.lorronia.remote.response.base.Links
import id.co.lorronia.remote.response.reward.MetaResponse
import id.co.obtedex.model.BaseResponse
import id.co.obtedex.model.response.homerewards.HomeFeedModel
import id.co.obtedex.model.response.homerewards.SolnoNiaDomainModel

data class SolnoNiaResponseDTO(
    @SerializedName("data") val data : List<SolnoNia>? = null,
    @SerializedName("meta") val meta : MetaResponse,
    @SerializedName("links") val links : Links
) : BaseResponse() {
    companion object {
        /**
         * Items that fail SolnoNia.isValid are skipped, and the rest keep their order. Null data
         * yields an empty list. Each kept item becomes PromoData, AdsData or HideData, as
         * SolnoNia.transform decides.
         */
        fun transform(response : SolnoNiaResponseDTO) : SolnoNiaDomainModel {
            val list = mutableListOf<HomeFeedModel>()
            response.data?.let {
                for (promo in it) {
                    if (SolnoNia.isValid(promo.contentType)) {
                        list.add(SolnoNia.transform(promo))
                    }
                }
            }

            return SolnoNiaDomainModel(
                list,
                response.meta.lastPage
            )
        }

    }
}
