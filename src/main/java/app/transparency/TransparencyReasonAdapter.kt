/*
 * Supplies the rows of a report dialog list. Position 0 is a header message, and positions 1 to 5
 * are radio-button rows for the five reasons loaded from string resources. checkedStates holds
 * each reason's checked flag and is read on every bind, so recycled rows show the stored state,
 * and ReasonCheckedListener receives the adapter and the reason. While the last reason is checked,
 * its row shows an edit text whose contents go into otherReason and whose emptiness switches the
 * dialog's positive button. The caller must assign dialog for that switching to take effect.
 */
package app.transparency

import android.app.AlertDialog
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.RadioButton
import app.databinding.BottomSheetCctvBinding
import id.co.cyvaren.R

class TransparencyReasonAdapter(val context: Context) : BaseAdapter() {

    val reasons = arrayListOf(
        context.getString(R.string.sas_transparencyreport_reason_layout_issue),
        context.getString(R.string.sas_transparencyreport_reason_missing_ad),
        context.getString(R.string.sas_transparencyreport_reason_undesirable_ad),
        context.getString(R.string.sas_transparencyreport_reason_malicious_ad),
        context.getString(R.string.sas_transparencyreport_reason_other)
    )

    /**
     * Built on first use with every reason unchecked. The keys are the reason strings themselves,
     * so lookups use the same text as reasons.
     */
    val checkedStates by lazy {
        HashMap<String, Boolean>().apply {
            reasons.forEach { reason ->
                put(reason, false)
            }
        }
    }

    /**
     * Each bind of a reason row appends its button, so recycled buttons are added again.
     */
    val radioButtons = ArrayList<RadioButton>()

    var dialog: AlertDialog? = null
    var otherReason: String = ""

    /**
     * Adds one row for the header, so 5 reasons give 6 rows.
     */
    override fun getCount() = reasons.size + 1

    override fun getItem(position: Int) = ""

    override fun getItemId(position: Int) = 0L

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val binding: BottomSheetCctvBinding = if (convertView == null) {
            BottomSheetCctvBinding.bind(LayoutInflater.from(context).inflate(R.layout.alert_dialog_transparency_report_item, parent, false))
        } else {
            BottomSheetCctvBinding.bind(convertView)
        }

        val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.alert_dialog_transparency_report_item, parent, false)

        // The header row hides both inputs and shows only the message text.
        if (position == 0) {
            binding.radioButton.visibility = View.GONE
            binding.editText.visibility = View.GONE
            binding.textView.setText(R.string.sas_transparencyreport_dialog_report_message)
        } else {
            // Row positions are offset by the header, so position 5 maps to reasons[4].
            val reason = reasons[position - 1]

            binding.radioButton.apply {
                // Clearing the listener first stops the restored isChecked value from firing a
                // listener left over from an earlier bind of this view.
                setOnCheckedChangeListener(null)
                visibility = View.VISIBLE
                // This is non-null because checkedStates has a key for every entry in reasons.
                isChecked = checkedStates[reason]!!
                setOnCheckedChangeListener(ReasonCheckedListener(this@TransparencyReasonAdapter, reason))
            }

            radioButtons.add(binding.radioButton)

            // The row is matched by text, comparing the reason with the same resource string.
            val other = context.getString(R.string.sas_transparencyreport_reason_other)
            if (reason == other) {
                if (checkedStates[reason]!!) {
                    // Reapplies the button state on rebind, enabling it only if some other-reason
                    // text is already stored.
                    dialog?.getButton(AlertDialog.BUTTON_POSITIVE)?.isEnabled = otherReason.isNotEmpty()

                    binding.editText.visibility = View.VISIBLE
                    (binding.editText.tag as? TextWatcher)?.let { binding.editText.removeTextChangedListener(it) }
                    // The previous watcher, kept in the tag, is removed first so a recycled edit
                    // text carries only one. onTextChanged toggles the button, and
                    // afterTextChanged stores the text.
                    val watcher = object : TextWatcher {
                        override fun afterTextChanged(s: Editable?) {
                            otherReason = s?.toString().orEmpty()
                        }

                        override fun beforeTextChanged(sequence: CharSequence?, start: Int, count2: Int, after: Int) {}

                        override fun onTextChanged(sequence: CharSequence?, start: Int, count2: Int, after: Int) {
                            dialog?.getButton(AlertDialog.BUTTON_POSITIVE)?.isEnabled = !sequence.isNullOrEmpty()
                        }
                    }
                    binding.editText.addTextChangedListener(watcher)
                    binding.editText.tag = watcher

                    binding.editText.onFocusChangeListener = FocusListener(this@TransparencyReasonAdapter)
                } else {
                    // Hidden while the other reason is unchecked, though otherReason keeps any
                    // earlier text.
                    binding.editText.visibility = View.GONE
                }
            } else {
                binding.editText.visibility = View.GONE
            }

            binding.textView.text = reason
        }

        // Returns the binding's root, which is freshly inflated when convertView is null.
        return binding.root;
    }
}
