/*
 * Keeps the filter sheet's views as final fields that are set once in the constructor, so code can
 * read each view straight from the binding. getRoot returns rootView, the view the sheet is built
 * around. No field is null-checked, so a null passed in stays null and fails only when it is used.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of bottom_sheet_promotion_set_filter: location toggle, validity-period buttons, search
 * field and submit button.
 */
public final class BottomSheetPromotionSetFilterBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final Button btnFilterFifteenDays;
    public final Button btnFilterLocation;
    public final Button btnFilterTenDays;
    public final Button btnFilterThirtyDays;
    /**
     * Declared as an ImageView despite the btn prefix, so callers get ImageView calls on it, not
     * Button ones.
     */
    public final ImageView btnSearch;
    public final Button btnSubmitFilterLoyalty;
    public final AppCompatEditText edtSearch;
    public final FrameLayout frmSearch;
    public final ImageView ivCloseFilter;
    public final LinearLayout llSubmitFilter;
    /**
     * The three stroke fields are plain View, so only generic View calls such as visibility or
     * background apply to them.
     */
    public final View strokeFilter;
    public final View strokeFilter3;
    public final View strokeFilter4;
    public final ImageView toggleLayout;
    public final TextView tvFilter;
    public final TextView tvLocation;
    public final TextView tvSelectLocation;
    public final TextView tvSelectValidPeroid;
    public final TextView tvValidPeroid;

    /**
     * Twenty arguments map one-to-one onto the fields by position. Five are Button, three
     * ImageView, three View and five TextView, so the compiler cannot catch two of the same type
     * being swapped. Keep each caller's argument order in step with this list.
     */
    public BottomSheetPromotionSetFilterBinding(ConstraintLayout rootView, Button btnFilterFifteenDays,
                                                Button btnFilterLocation, Button btnFilterTenDays,
                                                Button btnFilterThirtyDays, ImageView btnSearch,
                                                Button btnSubmitFilterLoyalty, AppCompatEditText edtSearch,
                                                FrameLayout frmSearch, ImageView ivCloseFilter,
                                                LinearLayout llSubmitFilter, View strokeFilter, View strokeFilter3,
                                                View strokeFilter4, ImageView toggleLayout, TextView tvFilter,
                                                TextView tvLocation, TextView tvSelectLocation,
                                                TextView tvSelectValidPeroid, TextView tvValidPeroid) {
        this.rootView = rootView;
        this.btnFilterFifteenDays = btnFilterFifteenDays;
        this.btnFilterLocation = btnFilterLocation;
        this.btnFilterTenDays = btnFilterTenDays;
        this.btnFilterThirtyDays = btnFilterThirtyDays;
        this.btnSearch = btnSearch;
        this.btnSubmitFilterLoyalty = btnSubmitFilterLoyalty;
        this.edtSearch = edtSearch;
        this.frmSearch = frmSearch;
        this.ivCloseFilter = ivCloseFilter;
        this.llSubmitFilter = llSubmitFilter;
        this.strokeFilter = strokeFilter;
        this.strokeFilter3 = strokeFilter3;
        this.strokeFilter4 = strokeFilter4;
        this.toggleLayout = toggleLayout;
        this.tvFilter = tvFilter;
        this.tvLocation = tvLocation;
        this.tvSelectLocation = tvSelectLocation;
        this.tvSelectValidPeroid = tvSelectValidPeroid;
        this.tvValidPeroid = tvValidPeroid;
    }

    /**
     * Narrows the ViewBinding return type to ConstraintLayout, so callers get layout methods
     * without a cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
