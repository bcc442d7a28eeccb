/*
 * Binds a layout made of a text view, a guideline and an image inside a ConstraintLayout. bind
 * looks up those three children by ID and builds the binding with variant 0, passing the root as
 * both container and content. The constructor accepts other variant values, but every branch
 * stores the same two views. getRoot delegates to getContainer, which returns container in every
 * case.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.co.cyvaren.R;

public final class VariantLayoutBinding implements ViewBinding {

    public final ConstraintLayout container;

    public final ConstraintLayout content;

    public final int variant;

    /**
     * Every case assigns both final fields, as Java requires on each path. Because each case ends
     * in break, the order of the case labels has no effect.
     */
    public VariantLayoutBinding(final ConstraintLayout view, final AppCompatTextView appCompatTextView,
                                final ConstraintLayout constraintLayout, final Guideline guideline, final ImageView imageView, final int id) {
        this.variant = id;
        switch (id) {
            case 2:
                this.container = view;
                this.content = constraintLayout;
                break;
            case 1:
            default:
                this.container = view;
                this.content = constraintLayout;
                break;
            case 0:
                this.container = view;
                this.content = constraintLayout;
                break;
        }
    }

    /**
     * Expects rootView to be the layout's ConstraintLayout root. The cast runs only after the text
     * view is found, so a root of another class that has that child throws ClassCastException
     * rather than the missing-ID exception. missingId follows the lookup in progress, so the
     * message names the first absent child, for example guideline_bottom when the text view exists
     * but the guideline does not.
     */
    public static VariantLayoutBinding bind(final View rootView) {
        int missingId = R.id.appCompatTextView;
        final AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.appCompatTextView);
        if (appCompatTextView != null) {
            final ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
            missingId = R.id.guideline_bottom;
            final Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline_bottom);
            if (guideline != null) {
                missingId = R.id.img_cctv_favorite_empty;
                final ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_cctv_favorite_empty);
                if (imageView != null) {
                    // The same ConstraintLayout is passed as both view and constraintLayout, so
                    // for bindings built here container and content are one object.
                    return new VariantLayoutBinding(constraintLayout, appCompatTextView, constraintLayout, guideline, imageView, 0);
                }
            }

        }
        // This runs only when one of the three lookups returned null, and the resource name in the
        // message says which one.
        final String str = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }

    /**
     * Returns getContainer() for every variant, so the root is always container.
     */
    @Override
    public View getRoot() {
        switch (this.variant) {
            case 0:
                return getContainer();
            case 1:
                return getContainer();
            case 2:
                return getContainer();
        }
        return getContainer();
    }

    /**
     * Every branch returns container. Callers that need the typed ConstraintLayout call this
     * method instead of getRoot.
     */
    public ConstraintLayout getContainer() {
        switch (this.variant) {
            case 0:
                return this.container;
            case 1:
                return this.container;
            case 2:
                return this.container;
        }
        return this.container;
    }

}
