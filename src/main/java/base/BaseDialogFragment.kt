package base

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

/**
 * Dialog fragment whose content is a view binding; subclasses give the inflater and wire clicks.
 */
abstract class BaseDialogFragment<VB : ViewBinding> : DialogFragment() {

    private var _binding: VB? = null

    /**
     * Valid only between onCreateView and onDestroyView.
     */
    protected val binding: VB
        get() = _binding as VB

    abstract fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> VB

    open fun setupClickListeners() {}

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The generated inflate methods accept a null parent.
        val inflate = getBindingInflater() as (LayoutInflater, ViewGroup?, Boolean) -> VB
        _binding = inflate(inflater, container, false)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
