/*
 * Binds a layout by keeping only its root ConstraintLayout together with the variant number the
 * caller passes. Every branch on variant leads to the same rootView, so getRoot and getRootLayout
 * return that root for any value, including values other than 0 and 1.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

public final class SingleVariantBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final int variant;

    /**
     * The variant argument is stored as given, without a range check. Every branch of the switch
     * assigns the same rootView, and the default label makes sure the final field is assigned on
     * every path, as Java requires.
     */
    public SingleVariantBinding(final ConstraintLayout rootView, final AppCompatTextView textView,
                                final ConstraintLayout view, final Guideline guideline, final ImageView imageView2,
                                final AppCompatTextView appCompatTextView, final int variant) {
        this.variant = variant;
        switch (this.variant) {
            case 0:
                this.rootView = rootView;
                break;
            case 1:
            default:
                this.rootView = rootView;
                break;
        }
    }

    /**
     * Returns rootView for every variant value, typed as ConstraintLayout.
     */
    public ConstraintLayout getRootLayout() {
        switch (this.variant) {
            case 0:
                return this.rootView;
            case 1:
                return this.rootView;
        }
        return this.rootView;
    }

    /**
     * Delegates to getRootLayout for every variant value.
     */
    @Override
    public View getRoot() {
        switch (this.variant) {
            case 0:
                return getRootLayout();
            case 1:
                return getRootLayout();
        }
        return getRootLayout();
    }

}
