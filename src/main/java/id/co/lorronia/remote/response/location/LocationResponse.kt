/*
 * Holds the parsed results and status, and maps them to the app's location model.
 */
package id.co.lorronia.remote.response.location

import id.co.obtedex.model.MyLocationData
import com.google.gson.annotations.SerializedName

data class LocationResponse(

	@field:SerializedName("results")
	val results: List<ResultsItem>,

	@field:SerializedName("status")
	val status: String
) {
	companion object {
		/**
		 * Only the first result's point is used, and an empty list gives 0.0, 0.0 instead of an
		 * index error.
		 */
		fun toDomain(response: LocationResponse) : MyLocationData {
			if (response.results.isNotEmpty()){
				val data = response.results[0].geometry.location
				return MyLocationData(data.lat, data.lng)
			} else {
				return MyLocationData(latitude = 0.0, longitude = 0.0)
			}
		}
	}
}
