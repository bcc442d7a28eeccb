/*
 * Fades the sheet's image while the bottom sheet is dragged, and ignores state changes.
 */
package cctv

import android.view.View
import android.widget.ImageView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import sheetbinding.BottomSheetCctvBinding

class FadeBottomSheetCallback(val sheetHolder: BottomSheetCctvBinding) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, state: Int) {}

    /**
     * An offset of 0.3 gives alpha 0.7, and any offset above 0.5 hides the image outright.
     */
    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        (sheetHolder.image as ImageView).alpha = if (slideOffset > 0.5) 0F else 1f - slideOffset
    }
}
