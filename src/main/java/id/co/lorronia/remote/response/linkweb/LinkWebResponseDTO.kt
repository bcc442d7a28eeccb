/*
 * Holds one page of web login sessions with its meta and links. Transform converts each
 * LinkWebData in data through that entry's own transform and returns the models in the same order,
 * or an empty list for empty data.
 */
package id.co.lorronia.remote.response.linkweb

import com.google.gson.annotations.SerializedName
import id.co.lorronia.remote.response.base.Links
import id.co.lorronia.remote.response.reward.MetaResponse
import id.co.obtedex.model.BaseResponse
import id.co.obtedex.model.response.linkweb.LinkWebDataModel

data class LinkWebResponseDTO(

	@SerializedName("data")
	val data: List<LinkWebData>,

	@SerializedName("meta")
	val meta: MetaResponse,

	@SerializedName("links")
	val links: Links
) : BaseResponse() {

	companion object {
		fun transform(response: LinkWebResponseDTO): List<LinkWebDataModel> {

			val linkWebDataModel = arrayListOf<LinkWebDataModel>()
			response.data.forEach {
				linkWebDataModel.add(it.transform(it))
			}

			return linkWebDataModel
		}


	}
}
