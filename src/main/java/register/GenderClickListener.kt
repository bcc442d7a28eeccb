package register

import android.view.View
import android.widget.PopupWindow
import id.co.cyvaren.R
import id.co.cyvaren.presentation.register.v2.RegisterActivityV2

/**
 * One choice of the register screen's gender popup (0 male, 1 female, 2 not given): shows it in the
 * gender field, puts it on the register request and closes the popup.
 */
class GenderClickListener(
    private val activity: RegisterActivityV2,
    private val window: PopupWindow,
    private val index: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val label: Int
        val gender: String?
        when (index) {
            0 -> {
                label = R.string.reg_label_gender_male
                gender = "male"
            }
            1 -> {
                label = R.string.reg_label_gender_female
                gender = "female"
            }
            else -> {
                label = R.string.reg_label_gender_none
                gender = null
            }
        }
        val binding = activity.binding
        binding.edtGender.setText(activity.getString(label))
        activity.registerRequest.gender = gender
        activity.clearFieldError(binding.tvErrorGender, binding.edtGender, null)
        window.dismiss()
    }
}
