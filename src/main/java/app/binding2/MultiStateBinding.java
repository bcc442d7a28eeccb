/*
 * Binds one of three related layouts behind one type. Each constructor stores its layout's views
 * in shared slots and records which layout it was in variant: the first constructor sets 2, the
 * second 0 and the third 1. The rootView, content and image fields hold the same classes in all
 * three layouts. The other slots get different view classes per variant and are typed as Object.
 * getRoot delegates to getRootLayout, and both return rootView in every variant.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

public final class MultiStateBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final ConstraintLayout content;

    public final Object actionView;

    public final Object detailsView;

    public final Object extraView;

    public final Object footerView;

    public final Object infoView;

    public final Object primaryView;

    public final ImageView image;

    public final int variant;

    /**
     * In variant 2, primaryView is a Button, actionView a LinearLayout, footerView and extraView
     * are ConstraintLayouts, detailsView is a RelativeLayout and infoView is a TextView.
     */
    public MultiStateBinding(final ConstraintLayout rootView, final Button button, final ConstraintLayout content,
                             final Guideline guideline, final Guideline guideline2, final ImageView image, final LinearLayout button3, final ConstraintLayout footerView,
                             final RelativeLayout detailsView, final TextView infoView, final ConstraintLayout extraView) {
        this.variant = 2;
        this.rootView = rootView;
        this.primaryView = button;
        this.content = content;
        this.image = image;
        this.actionView = button3;
        this.footerView = footerView;
        this.detailsView = detailsView;
        this.infoView = infoView;
        this.extraView = extraView;
    }

    /**
     * In variant 0, primaryView, actionView and footerView are all Buttons, and detailsView,
     * infoView and extraView are all RelativeLayouts. Casting infoView to TextView, as variant 2
     * allows, throws ClassCastException here.
     */
    public MultiStateBinding(final ConstraintLayout rootView, final ConstraintLayout content, final Button button2, final Button button3,
                             final Button footerView, final Guideline guideline, final Guideline guideline2, final ImageView image,
                             final RelativeLayout detailsView, final RelativeLayout infoView, final RelativeLayout extraView) {
        this.variant = 0;
        this.rootView = rootView;
        this.content = content;
        this.primaryView = button2;
        this.actionView = button3;
        this.footerView = footerView;
        this.image = image;
        this.detailsView = detailsView;
        this.infoView = infoView;
        this.extraView = extraView;
    }

    /**
     * In variant 1, primaryView holds a CardView, actionView and footerView hold ImageViews,
     * detailsView holds a ProgressBar, and infoView and extraView hold TextViews. The
     * ConstraintLayout passed third becomes content.
     */
    public MultiStateBinding(final ConstraintLayout rootView, final CardView cardView, final ConstraintLayout button2,
                             final Guideline guideline, final ImageView image, final ImageView image2, final ImageView footerView,
                             final ConstraintLayout imageView2, final ProgressBar progressBar, final TextView infoView, final TextView extraView) {
        this.variant = 1;
        this.rootView = rootView;
        this.content = button2;
        this.primaryView = cardView;
        this.image = image;
        this.actionView = image2;
        this.footerView = footerView;
        this.detailsView = progressBar;
        this.infoView = infoView;
        this.extraView = extraView;
    }

    /**
     * Every branch returns the same rootView, so the result does not depend on variant. Callers
     * get the typed ConstraintLayout rather than a plain View.
     */
    public ConstraintLayout getRootLayout() {
        switch (this.variant) {
            case 0:
                return this.rootView;
            case 1:
                return this.rootView;
            case 2:
                return this.rootView;
        }
        return this.rootView;
    }

    /**
     * Returns getRootLayout() for each variant value, widened to View as the interface requires.
     */
    @Override
    public View getRoot() {
        switch (this.variant) {
            case 0:
                return getRootLayout();
            case 1:
                return getRootLayout();
            case 2:
                return getRootLayout();
        }
        return getRootLayout();
    }

}
