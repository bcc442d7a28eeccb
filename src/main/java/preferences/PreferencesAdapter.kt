/*
 * Shows preference entries in a RecyclerView, each as an icon inside a framed container next to a
 * name. Rows come from the items list. Each bind sets the text, passes iconUrl to loadImage and
 * picks an on or off background from isEnabled. It then attaches a click listener that receives
 * this adapter, the position and the entry.
 */
package preferences

import androidx.viewbinding.ViewBindings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.BottomSheetCctvBinding
import app.util6.loadImage
import preferences.PreferenceToggleClickListener as CctvClickListener
import id.co.obtedex.model.response.preferences.PreferenceData
import id.co.cyvaren.R

class PreferencesAdapter(
    val listener: OnPreferenceToggleListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Entries shown as rows; getItemCount and onBindViewHolder read only this list, never
     * sourceItems.
     */
    val items: MutableList<PreferenceData> = mutableListOf()
    val sourceItems: MutableList<PreferenceData> = mutableListOf()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        // Inflated with attachToRoot false, because RecyclerView attaches the row itself.
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_set_preferences, parent, false)
        // Id reported when a required child view is missing
        var missingId = R.id.container_icon
        val containerIcon = ViewBindings.findChildViewById(view, R.id.container_icon) as FrameLayout?
        if (containerIcon != null) {
            missingId = R.id.img_preferences
            val imgPreferences = ViewBindings.findChildViewById(view, R.id.img_preferences) as ImageView?
            if (imgPreferences != null) {
                missingId = R.id.txt_preferences
                val txtPreferences = ViewBindings.findChildViewById(view, R.id.txt_preferences) as AppCompatTextView?
                if (txtPreferences != null) {
                    val binding = BottomSheetCctvBinding(
                        view as ConstraintLayout,
                        containerIcon,
                        imgPreferences,
                        txtPreferences
                    )
                    return PreferenceViewHolder(binding)
                }
            }
        }
        // missingId holds the id of the first lookup that returned null. For example, when
        // img_preferences is absent, the error names img_preferences and not container_icon.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This position is handed to the click listener as it was at bind time, not re-read when
        // the click happens.
        val binding = items[position]
        val bindings = holder as PreferenceViewHolder
        bindings.binding.txtPreferences.text = binding.displayName
        bindings.binding.imgPreferences.loadImage(binding.iconUrl, 0)

        if (binding.isEnabled) {
            bindings.binding.containerIcon.setBackgroundResource(R.drawable.bg_selected_pref_on)
        } else {
            bindings.binding.containerIcon.setBackgroundResource(R.drawable.bg_selected_pref_off)
        }

        bindings.itemView.setOnClickListener(CctvClickListener(this, position, binding))
    }

    /**
     * Keeps the binding so onBindViewHolder can reach the child views without looking them up
     * again.
     */
    inner class PreferenceViewHolder(val binding: BottomSheetCctvBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Callback type for the constructor's listener; it takes a position and an enabled flag.
     */
    interface OnPreferenceToggleListener {
        fun onPreferenceToggled(position: Int, isEnabled: Boolean)
    }
}
