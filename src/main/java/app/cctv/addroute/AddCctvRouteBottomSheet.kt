/*
 * Shows a frameless bottom sheet where a CCTV route name is entered. newInstance sets the listener
 * and the optional starting name before the sheet is shown. onCreateView inflates the layout and
 * builds the binding by hand. onViewCreated fills in the name, attaches the watcher that enables
 * or disables save, and wires the cancel, close and save listeners. binding is lateinit, so
 * reading it before onCreateView has returned throws.
 */
package app.cctv.addroute

import androidx.viewbinding.ViewBindings
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import app.binding2.AddCctvRouteBinding
import app.dispatch3.ActionClickListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import id.co.cyvaren.R

class AddCctvRouteBottomSheet : BottomSheetDialogFragment() {

    lateinit var binding: AddCctvRouteBinding
    /**
     * Set only by newInstance. As a plain field, it is in neither the fragment's arguments nor its
     * saved state.
     */
    @JvmField
    var callback: OnRouteSavedListener? = null
    @JvmField
    var initialRouteName: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect if it is called before the dialog is created, which is why it
        // runs in onCreate.
        setStyle(STYLE_NO_FRAME, R.style.BottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.bottom_sheet_add_cctv_route, container, false)
        // The layout's root must be a ConstraintLayout; any other root throws ClassCastException
        // here.
        val rootLayout = view as ConstraintLayout
        // Tracks the id of the child view being looked up, for the error message
        var viewId = R.id.btn_cancel
        // Each required child is looked up in turn, and viewId is moved on before each lookup, so
        // a missing child is the one named in the exception.
        val btnCancel: Button? = ViewBindings.findChildViewById(view, R.id.btn_cancel)
        if (btnCancel != null) {
            viewId = R.id.btn_save
            val btnSave: Button? = ViewBindings.findChildViewById(view, R.id.btn_save)
            if (btnSave != null) {
                viewId = R.id.edt_route_name
                val edtRouteName: AppCompatEditText? = ViewBindings.findChildViewById(view, R.id.edt_route_name)
                if (edtRouteName != null) {
                    viewId = R.id.guideline_left
                    val guidelineLeft: Guideline? = ViewBindings.findChildViewById(view, R.id.guideline_left)
                    if (guidelineLeft != null) {
                        viewId = R.id.guideline_right
                        val guidelineRight: Guideline? = ViewBindings.findChildViewById(view, R.id.guideline_right)
                        if (guidelineRight != null) {
                            viewId = R.id.iv_close
                            val ivClose: ImageView? = ViewBindings.findChildViewById(view, R.id.iv_close)
                            if (ivClose != null) {
                                // The root layout fills both of the first two constructor
                                // parameters.
                                binding = AddCctvRouteBinding(
                                    rootLayout, rootLayout, btnCancel, btnSave, edtRouteName,
                                    guidelineLeft, guidelineRight, ivClose
                                )
                                return binding.root
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the id into its full
        // resource name for the message.
        val resourceName = view.resources.getResourceName(viewId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The starting name is set before the watcher is attached, so the prefill never reaches
        // RouteNameWatcher. The save button keeps its layout state until the user edits the text.
        super.onViewCreated(view, savedInstanceState)

        // Prefill the existing name
        initialRouteName?.let { binding.edtRouteName.setText(it) }

        // Enable/disable save button
        binding.edtRouteName.addTextChangedListener(RouteNameWatcher(binding))

        binding.btnCancel.setOnClickListener(CancelClickListener(this))
        binding.ivClose.setOnClickListener(CloseClickListener(this))
        // Unlike cancel and close, the save listener gets the binding as well as the fragment.
        binding.btnSave.setOnClickListener(ActionClickListener(this, binding))
    }

    companion object {
        const val DEFAULT_STATE = 0

        /**
         * The sheet is prefilled with routeName (null for a new route) and reports the saved name
         * to listener.
         */
        fun newInstance(routeName: String?, listener: OnRouteSavedListener): AddCctvRouteBottomSheet {
            // The listener and name are stored as fields, not in the fragment's arguments Bundle.
            val sheet = AddCctvRouteBottomSheet()
            sheet.callback = listener
            sheet.initialRouteName = routeName
            return sheet
        }
    }

    /**
     * Implemented by the caller to receive the name once it is saved.
     */
    interface OnRouteSavedListener {
        fun onRouteSaved(routeName: String)
    }


}
