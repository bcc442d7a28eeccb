/*
 * Static helpers for URLs, map markers, the device id and number formatting; none of them keep any
 * state between calls.
 */
package app.common

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import com.google.android.gms.maps.model.LatLng
import java.text.NumberFormat
import java.util.Locale
import java.util.regex.Pattern
import kotlin.math.floor

class AppUtils {

    companion object {

        val INDONESIAN_LOCALE = Locale("id", "ID")
        fun withHttpScheme(url: String):String{
            return if(!Pattern.compile("^(http|https)://").matcher(url).lookingAt()){
                "http://$url"
            }else {
                url
            }
        }

        fun offsetLocation(latLng: LatLng, index: Int): LatLng {
            if (index > 0) {
                // Markers form rings of four around the point, and each ring grows by 0.000032
                // degrees: index 1 gives offset 0.000032, so latitude +0.000032; index 4 gives
                // offset 0.000064, so longitude −0.000032; index 5 gives latitude +0.000064. An
                // index of zero or below returns the point unchanged.
                val offset = 0.000032 + 0.000032 * floor(index / 4.0)
                return when (index % 4) {
                    0 -> LatLng(latLng.latitude, latLng.longitude - offset + 0.000032)
                    1 -> LatLng(latLng.latitude + offset, latLng.longitude)
                    2 -> LatLng(latLng.latitude, latLng.longitude + offset)
                    3 -> LatLng(latLng.latitude - offset, latLng.longitude)
                    else -> latLng
                }
            } else {
                return latLng
            }
        }

        @SuppressLint("all")
        fun getAndroidId(context: Context): String {
            return Settings.Secure.getString(
                context.contentResolver,
                Settings.Secure.ANDROID_ID
            )
        }

        fun getDeviceId(context: Context): String = getAndroidId(context)

        fun formatNumber(number: Int): String {
            // The Indonesian locale groups thousands with dots, so 1234567 becomes "1.234.567".
            val numberFormat = NumberFormat.getNumberInstance(INDONESIAN_LOCALE)
            return numberFormat.format(number)
        }
    }
}
