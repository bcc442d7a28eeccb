/*
 * Builds the form screen's view binding from its layout. The root layout is inflated without a
 * parent, and every view the screen relies on is looked up by ID and must be present. The
 * generated binding classes are then bound to the root and to the three included pages. Each page
 * is searched only inside its own subtree, so an ID repeated across pages, such as cons_poweredby,
 * resolves to that page's own view. A missing view stops inflation with a NullPointerException
 * naming its resource, and a page root that is not a ConstraintLayout stops it with a
 * ClassCastException.
 */
package id.co.cyvaren.presentation.moladin.form

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.ViewAnimator
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBindings
import id.co.cyvaren.databinding.LayoutFormMoladinSuccessBinding
import id.co.braretro.base.BaseToolbarView
import id.co.cyvaren.R
import id.co.cyvaren.databinding.ActivityFormMoladinBinding
import id.co.cyvaren.databinding.LayoutFormMoladinSecondBinding
import id.co.cyvaren.databinding.LayoutFormMoladinFirstBinding

/**
 * Because this object is a function from LayoutInflater to the binding, it is passed directly to
 * the activity's base constructor as its binding factory.
 */
internal object FormBindingInflater : (LayoutInflater) -> ActivityFormMoladinBinding {
 /**
  * Lookups run in this order: root, first page, second page, success page, then the remaining root
  * views. The first absent ID throws, so this order decides which missing view is reported.
  */
 override fun invoke(p1: LayoutInflater): ActivityFormMoladinBinding {
      // A null parent with attachToRoot false returns the detached root of activity_form_moladin,
      // and every later lookup and the final bind start from it.
      val root = p1.inflate(R.layout.activity_form_moladin, null, false);
      val consProgressForm = root.required<ConstraintLayout>(R.id.cons_progress_form);
      // form_first is the root of an included page and is looked up as a plain View; the lookups
      // that follow search only inside it.
      val formFirst = root.required<View>(R.id.form_first);
      val btnLocation = formFirst.required<View>(R.id.btn_location);
      val btnSubmitFirst = formFirst.required<TextView>(R.id.btn_submit_first);
      val checkboxOption1 = formFirst.required<AppCompatImageView>(R.id.checkbox_option_1);
      val checkboxOption2 = formFirst.required<AppCompatImageView>(R.id.checkbox_option_2);
      val consPoweredby = formFirst.required<ConstraintLayout>(R.id.cons_poweredby);
      val edtEmail = formFirst.required<AppCompatEditText>(R.id.edt_email);
      val edtLocation = formFirst.required<AppCompatEditText>(R.id.edt_location);
      val edtName = formFirst.required<AppCompatEditText>(R.id.edt_name);
      val edtPhoneNumber = formFirst.required<AppCompatEditText>(R.id.edt_phone_number);
      val edtReferralCode = formFirst.required<AppCompatEditText>(R.id.edt_referral_code);
      val guidelineVtMoladinEnd = formFirst.required<Guideline>(R.id.guideline_vt_moladin_end);
      val guidelineVtMoladinStart = formFirst.required<Guideline>(R.id.guideline_vt_moladin_start);
      val ivMoladinTypeCar = formFirst.required<AppCompatImageView>(R.id.iv_moladin_type_car);
      val ivMoladinTypeMotorcycle = formFirst.required<AppCompatImageView>(R.id.iv_moladin_type_motorcycle);
      val tvErrorEmail = formFirst.required<TextView>(R.id.tv_error_email);
      val tvErrorLocation = formFirst.required<TextView>(R.id.tv_error_location);
      val tvErrorName = formFirst.required<TextView>(R.id.tv_error_name);
      val tvErrorPhone = formFirst.required<TextView>(R.id.tv_error_phone);
      val tvLabelOption1 = formFirst.required<TextView>(R.id.tv_label_option_1);
      val tvLabelOption2 = formFirst.required<TextView>(R.id.tv_label_option_2);
      val tvMoladinFooterDesc = formFirst.required<TextView>(R.id.tv_moladin_footer_desc);
      // The first page's root must be a ConstraintLayout for this cast. bind then resolves the
      // page's child views itself, so the checks above only guarantee that those IDs exist
      // beforehand.
      val itemBinding = LayoutFormMoladinFirstBinding.bind(formFirst as ConstraintLayout);
      val formSecond = root.required<View>(R.id.form_second);
      val btnSubmitFinal = formSecond.required<TextView>(R.id.btn_submit_final);
      val btnTenor = formSecond.required<View>(R.id.btn_tenor);
      val checkboxAgree = formSecond.required<AppCompatImageView>(R.id.checkbox_agree);
      // cons_poweredby also exists in form_first. Searching from formSecond returns the second
      // page's copy.
      val consPoweredby1 = formSecond.required<ConstraintLayout>(R.id.cons_poweredby);
      val edtAmount = formSecond.required<AppCompatEditText>(R.id.edt_amount);
      val edtTenor = formSecond.required<AppCompatEditText>(R.id.edt_tenor);
      val edtVehicleBrand = formSecond.required<AppCompatEditText>(R.id.edt_vehicle_brand);
      val edtVehicleType = formSecond.required<AppCompatEditText>(R.id.edt_vehicle_type);
      val edtVehicleYear = formSecond.required<AppCompatEditText>(R.id.edt_vehicle_year);
      val guidelineVtMoladinEnd1 = formSecond.required<Guideline>(R.id.guideline_vt_moladin_end);
      val guidelineVtMoladinStart1 = formSecond.required<Guideline>(R.id.guideline_vt_moladin_start);
      val ivTenor = formSecond.required<AppCompatImageView>(R.id.iv_tenor);
      val scrollableForm2 = formSecond.required<NestedScrollView>(R.id.scrollable_form_2);
      val tvErrorAmount = formSecond.required<TextView>(R.id.tv_error_amount);
      val tvErrorBrand = formSecond.required<TextView>(R.id.tv_error_brand);
      val tvErrorTenor = formSecond.required<TextView>(R.id.tv_error_tenor);
      val tvErrorType = formSecond.required<TextView>(R.id.tv_error_type);
      val tvErrorYear = formSecond.required<TextView>(R.id.tv_error_year);
      val tvMoladinFooterDesc1 = formSecond.required<TextView>(R.id.tv_moladin_footer_desc);
      // The second page is bound the same way and has the same ConstraintLayout requirement on its
      // root.
      val item1Binding = LayoutFormMoladinSecondBinding.bind(formSecond as ConstraintLayout);
      // The success page is checked and bound in the same pattern as the two form pages.
      val formSuccess = root.required<View>(R.id.form_success);
      val consPoweredby2 = formSuccess.required<ConstraintLayout>(R.id.cons_poweredby);
      val tvMformSuccess3 = formSuccess.required<TextView>(R.id.tv_mform_success_3);
      val tvMformSuccess6 = formSuccess.required<TextView>(R.id.tv_mform_success_6);
      val tvMformSuccess8 = formSuccess.required<TextView>(R.id.tv_mform_success_8);
      val tvMoladinFooterDesc2 = formSuccess.required<TextView>(R.id.tv_moladin_footer_desc);
      val toolbarBinding = LayoutFormMoladinSuccessBinding.bind(formSuccess as ConstraintLayout);
      val lnProgress = root.required<LinearLayoutCompat>(R.id.ln_progress);
      val moladinVpSelector1 = root.required<View>(R.id.moladin_vp_selector_1);
      val moladinVpSelector2 = root.required<View>(R.id.moladin_vp_selector_2);
      val toolbar = root.required<BaseToolbarView>(R.id.toolbar);
      val tvSelectorLabel = root.required<TextView>(R.id.tv_selector_label);
      // va_form is the ViewAnimator the activity switches between children 0, 1 and 2 to move from
      // page to page.
      val vaForm = root.required<ViewAnimator>(R.id.va_form);
      // The whole-screen binding is built from the same root, so it holds the same view instances
      // checked above. A root that is not a ConstraintLayout fails this cast.
      return ActivityFormMoladinBinding.bind(root as ConstraintLayout);
   }

    // Looks up a child view and fails with the missing view's resource name.
    private inline fun <reified T : View> View.required(id: Int) = ViewBindings.findChildViewById<T>(this, id) ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(id)}")

}
