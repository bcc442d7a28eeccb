/*
 * Fills one link-web session row from a LinkWebDataModel: a device line, a last-login line
 * converted from UTC to the device's zone, and a sign-out button. The adapter creates it with a
 * binding whose views it has already checked, then calls bind for each position, passing its own
 * click callback.
 */
package app.linkweb

import androidx.recyclerview.widget.RecyclerView
import app.linkweb.LinkWebItemBinding as ItemCctvRouteEmptyBinding
import id.co.obtedex.model.response.linkweb.LinkWebDataModel
import id.co.cyvaren.R
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class LinkWebViewHolder(val binding: ItemCctvRouteEmptyBinding) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        /** The link-web row's view type; read by app/dispatch3/ActionClickListener. */
        const val VIEW_TYPE = 0
    }

    fun bind(item: LinkWebDataModel, onItemClick: (LinkWebDataModel) -> Unit) {
        // SET ITEM VIEW
        with(binding) {

            // Shows the browser, then the platform in brackets: browser Chrome and platform
            // Android give Chrome (Android), and a null field prints as null.
            tvDevice.text = String.format(
                "%s (%s)",
                item.browser,
                item.platform
            )

            // Login time is sent in UTC and shown in the device's time zone; empty when it can't be parsed
            var loginTime = ""
            try {
                // The parser reads yyyy-MM-dd HH:mm:ss as UTC and the formatter writes HH:mm dd
                // MMM yyyy in the default zone, so 08:30 UTC shows as 15:30 on a device at UTC+7,
                // with month names in the default locale.
                val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).apply {
                    timeZone = TimeZone.getTimeZone("UTC")
                }
                val newDateFormat = SimpleDateFormat("HH:mm dd MMM yyyy", Locale.getDefault()).apply {
                    timeZone = TimeZone.getDefault()
                }
                // A null loginAt becomes an empty string, which parse rejects with ParseException,
                // so loginTime stays empty; text that does not begin with the expected pattern
                // ends the same way.
                loginTime = newDateFormat.format(dateFormat.parse(item.loginAt.orEmpty()) ?: "")
            } catch (e: ParseException) {
                e.printStackTrace()
            }

            // The label and the time go on separate lines; when parsing failed, the second line is
            // blank.
            tvLoginTime.text = String.format(
                "%s\n%s",
                root.context.getString(R.string.last_login_time),
                loginTime
            )

            // Replaced on each bind, so the callback receives the item this row currently shows.
            btSignOut.setOnClickListener { onItemClick(item) }

        }

    }

}
