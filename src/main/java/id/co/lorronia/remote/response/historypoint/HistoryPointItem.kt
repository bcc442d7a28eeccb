/*
 * One point history entry as parsed by Gson. Transform turns it into a HistoryPointData for
 * display, with a signed point label and a created date converted to local time.
 */
package id.co.lorronia.remote.response.historypoint

import id.co.obtedex.model.response.historypoint.HistoryPointData
import com.google.gson.annotations.SerializedName
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

data class HistoryPointItem(
	@SerializedName("amount")
	val amount: Int,

	@SerializedName("created_at")
	val createdAt: String,

	@SerializedName("source_type")
	val sourceType: String,

	@SerializedName("id")
	val id: Int,

	@SerializedName("type")
	val type: String
) {

	companion object {

		private fun getPoint(amount: Int, isPlus: Boolean): String {
			return if (isPlus) "+$amount" else "-$amount"
		}

		fun transform(data: HistoryPointItem): HistoryPointData {
			val sourceType = data.sourceType
			// Only type "plus" gives a plus sign; any other type, for example amount 50 with type
			// "minus", gives "-50".
			val point = getPoint(data.amount, data.type == "plus")
			val isPlus = data.type == "plus"
			val createdAt = data.createdAt
			// Converts the UTC timestamp to the device's local time zone
			val sdfOrigin = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
			sdfOrigin.timeZone = TimeZone.getTimeZone("UTC")
			// The output reads as day, full English month name, year, then 24-hour time in the
			// device zone.
			val finalFormat = SimpleDateFormat("dd MMMM yyyy, HH:mm", Locale.ENGLISH)
			finalFormat.timeZone = TimeZone.getDefault()
			// A ParseException or a null parse result falls back to the raw created_at string, so
			// the row still shows some date.
			val finalDate = try {
				sdfOrigin.parse(createdAt)?.let { finalFormat.format(it) } ?: createdAt
			} catch (e: ParseException) {
				e.printStackTrace()
				createdAt
			}
			return HistoryPointData(
				name = sourceType,
				date = finalDate,
				point = point,
				amount = data.amount,
				isPlus = isPlus
			)
		}
	}
}
