/*
 * Binds a registration form rooted in a NestedScrollView. The constructor receives thirty-five
 * views and keeps sixteen: the header and form containers, genderGroup with genderMaleRadio and
 * genderFemaleRadio, a nested ShimmerEditProfileBinding and a spinner, the name and email inputs
 * with their TextInputLayouts, a toolbar, the title and footer texts, and a divider. getRoot
 * returns the scroll view.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import id.co.braretro.base.BaseToolbarView;
import id.co.braretro.utility.richview.ErrorView;
import androidx.viewbinding.ViewBinding;

public final class RegistrationFormBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final ConstraintLayout formLayout;

  /**
   * genderMaleRadio and genderFemaleRadio are kept separately from genderGroup, so a caller can
   * set or read each button directly.
   */
  @NonNull
  public final RadioButton genderMaleRadio;

  @NonNull
  public final RadioButton genderFemaleRadio;

  @NonNull
  public final RadioGroup genderGroup;

  /**
   * Declared with a fully qualified type from another package, so it refers to exactly that
   * binding class and not to one in app.binding2.
   */
  @NonNull
  public final id.co.cyvaren.databinding.ShimmerEditProfileBinding regionSection;

  @NonNull
  public final AppCompatSpinner regionSpinner;

  @NonNull
  public final TextInputEditText nameInput;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputLayout nameLayout;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final BaseToolbarView toolbar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView footerText;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View divider;

  /**
   * Arguments are matched by position: nameInput comes before emailInput, and nameLayout comes
   * before emailLayout. Swapping either same-typed pair still compiles but binds the wrong view.
   * The ErrorView, the guidelines, the extra containers and LinearLayouts, and the seven other
   * text views are required but not kept.
   */
  public RegistrationFormBinding(@NonNull NestedScrollView scrollView,
      @NonNull TextView firstText, @NonNull RelativeLayout headerLayout,
      @NonNull ConstraintLayout firstContainer, @NonNull ConstraintLayout formLayout,
      @NonNull ErrorView errorView, @NonNull Guideline firstGuideline,
      @NonNull Guideline secondGuideline, @NonNull Guideline thirdGuideline,
      @NonNull Guideline fourthGuideline, @NonNull ConstraintLayout secondContainer,
      @NonNull ConstraintLayout thirdContainer, @NonNull LinearLayout firstLinearLayout,
      @NonNull LinearLayout secondLinearLayout, @NonNull LinearLayout thirdLinearLayout,
      @NonNull ConstraintLayout fourthContainer, @NonNull RadioButton genderMaleRadio,
      @NonNull RadioButton genderFemaleRadio, @NonNull RadioGroup genderGroup,
      @NonNull id.co.cyvaren.databinding.ShimmerEditProfileBinding regionSection, @NonNull AppCompatSpinner regionSpinner,
      @NonNull TextInputEditText nameInput, @NonNull TextInputEditText emailInput,
      @NonNull TextInputLayout nameLayout, @NonNull TextInputLayout emailLayout,
      @NonNull BaseToolbarView toolbar, @NonNull TextView secondText,
      @NonNull TextView titleText, @NonNull TextView thirdText, @NonNull TextView fourthText,
      @NonNull TextView footerText, @NonNull TextView fifthText, @NonNull TextView sixthText,
      @NonNull TextView seventhText, @NonNull View divider) {
    // Field assignments follow constructor order, and only the sixteen exposed views are stored.
    this.scrollView = scrollView;
    this.headerLayout = headerLayout;
    this.formLayout = formLayout;
    this.genderMaleRadio = genderMaleRadio;
    this.genderFemaleRadio = genderFemaleRadio;
    this.genderGroup = genderGroup;
    this.regionSection = regionSection;
    this.regionSpinner = regionSpinner;
    this.nameInput = nameInput;
    this.emailInput = emailInput;
    this.nameLayout = nameLayout;
    this.emailLayout = emailLayout;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.footerText = footerText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return scrollView;
  }
}
