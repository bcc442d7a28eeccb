/*
 * Inflates the referral-code layout and builds its binding by looking up each required child view
 * by ID and casting it to the expected widget type. The object is itself a function from
 * LayoutInflater to binding, so it can be passed wherever such a factory is expected. invoke
 * inflates the layout without a parent, resolves each view through bindView in a fixed order, then
 * hands the root and every view to the binding constructor. A missing view stops the whole build
 * at the first absent ID.
 */
package id.co.cyvaren.presentation.referralcode

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.coordinatorlayout.widget.CoordinatorLayout
import id.co.braretro.base.BaseToolbarView
import id.co.cyvaren.R
import id.co.cyvaren.databinding.ActivityReferralCodeBinding
import views.ViewFinder

/**
 * Implementing the function type lets a caller pass this object directly as the binding factory.
 */
object BindingInflater : (LayoutInflater) -> ActivityReferralCodeBinding {
    override fun invoke(inflater: LayoutInflater): ActivityReferralCodeBinding {
        // No parent and no attach: the root's layout params are not resolved against a container,
        // and the caller must attach the returned root itself.
        val rootView = inflater.inflate(R.layout.activity_referral_code, null, false)
        // Lookups run in this order, so when several views are missing, the exception names the
        // first one in this list.
        val btnApply = bindView<Button>(rootView, R.id.btn_apply)
        val constraintLayout = bindView<ConstraintLayout>(rootView, R.id.cons_referral_one)
        val consReferralTwo = bindView<ConstraintLayout>(rootView, R.id.cons_referral_two)
        val edCode = bindView<EditText>(rootView, R.id.ed_code)
        val guidelineEnd = bindView<Guideline>(rootView, R.id.guideline_end)
        val guidelineLeftButton = bindView<Guideline>(rootView, R.id.guideline_left_button)
        val guidelineLeftOne = bindView<Guideline>(rootView, R.id.guideline_left_one)
        val guidelineLeftTwo = bindView<Guideline>(rootView, R.id.guideline_left_two)
        val guidelineMid = bindView<Guideline>(rootView, R.id.guideline_mid)
        val guidelineRightButton = bindView<Guideline>(rootView, R.id.guideline_right_button)
        val guidelineRightOne = bindView<Guideline>(rootView, R.id.guideline_right_one)
        val guidelineRightTwo = bindView<Guideline>(rootView, R.id.guideline_right_two)
        val guidelineStart = bindView<Guideline>(rootView, R.id.guideline_start)
        val imgCopyCode = bindView<ImageView>(rootView, R.id.img_copy_code)
        // The local name differs from the ID, but only its position in the constructor call below
        // decides which binding field receives it.
        val imgCopyShare = bindView<ImageView>(rootView, R.id.img_share)
        val layoutContent = bindView<CoordinatorLayout>(rootView, R.id.layout_content)
        val linCode = bindView<ConstraintLayout>(rootView, R.id.lin_code)
        val linImgShare = bindView<RelativeLayout>(rootView, R.id.lin_img_share)
        val relApply = bindView<ConstraintLayout>(rootView, R.id.rel_apply)
        val relCode = bindView<RelativeLayout>(rootView, R.id.rel_code)
        val toolbar = bindView<BaseToolbarView>(rootView, R.id.toolbar)
        val tvCode = bindView<TextView>(rootView, R.id.tv_code)
        val tvError = bindView<TextView>(rootView, R.id.tv_error)
        val tvFooter = bindView<TextView>(rootView, R.id.tv_footer)
        val tvHeader = bindView<TextView>(rootView, R.id.tv_header)
        val tvOptional = bindView<TextView>(rootView, R.id.tv_optional)
        val tvShare = bindView<TextView>(rootView, R.id.tv_share)
        val tvSubHeader = bindView<TextView>(rootView, R.id.tv_sub_header)
        val tvSubfooter = bindView<TextView>(rootView, R.id.tv_subfooter)
        val tvTitle = bindView<TextView>(rootView, R.id.tv_title)

        // Arguments are positional and must match the binding constructor's parameter order
        // exactly. Casting the root throws ClassCastException if the layout's top-level element
        // stops being a ConstraintLayout.
        return ActivityReferralCodeBinding(
            rootView as ConstraintLayout,
            btnApply,
            constraintLayout,
            consReferralTwo,
            edCode,
            guidelineEnd,
            guidelineLeftButton,
            guidelineLeftOne,
            guidelineLeftTwo,
            guidelineMid,
            guidelineRightButton,
            guidelineRightOne,
            guidelineRightTwo,
            guidelineStart,
            imgCopyCode,
            imgCopyShare,
            layoutContent,
            linCode,
            linImgShare,
            relApply,
            relCode,
            toolbar,
            tvCode,
            tvError,
            tvFooter,
            tvHeader,
            tvOptional,
            tvShare,
            tvSubHeader,
            tvSubfooter,
            tvTitle,
        )
    }

    // Fails with the resource name of the first required view missing from the layout
    private inline fun <reified T : View> bindView(rootView: View, id: Int): T =
        ViewFinder.findChildViewById(rootView, id) as T?
            ?: throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(id)))
}
