/*
 * Supplies the body of Google Maps info windows for CCTV markers, showing the marker title as the
 * name and a city taken from the marker's snippet.
 */
package app.cctv3

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.TextView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import id.co.cyvaren.R

class CctvInfoWindowAdapter(val context: Context) : GoogleMap.InfoWindowAdapter {
    /**
     * Returning null keeps the default window frame, and the map then asks getInfoContents for the
     * body.
     */
    override fun getInfoWindow(marker: Marker): View? = null
    override fun getInfoContents(marker: Marker): View {
        // The context must be an Activity, otherwise this cast throws.
        val inflater = (context as Activity).layoutInflater
        val v = inflater.inflate(R.layout.custom_info_window_cctv_map, null)
        // The snippet holds comma-separated values; the third one is the city.
        val snip = marker.snippet?.split(",")
        val t1 = marker.title
        // A null snippet gives an empty city and "x,y,City" gives "City", but a snippet with fewer
        // than three parts makes get(2) throw.
        val t2 = snip?.get(2) ?: ""
        val tvLocName: TextView = v.findViewById(R.id.tv_cctv_name_search_map_info)
        val tvLocCity: TextView = v.findViewById(R.id.tv_cctv_city_search_map_info)
        tvLocName.text = t1
        tvLocCity.text = t2
        return v
    }
}
