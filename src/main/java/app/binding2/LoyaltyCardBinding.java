/*
 * Binds one of two card layouts behind a single type and records which one in variant: the first
 * constructor sets 0, the second sets 1, and getRoot picks the root view from that value. The two
 * layouts put different view classes in the same slots, so iconView and the three text fields are
 * typed as Object. Callers must cast those fields to the class the matching constructor stored.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LoyaltyCardBinding implements ViewBinding {

    public final LinearLayout rootLayout;

    public final Object iconView;

    public final CardView cardView;

    public final ImageView imageFour;

    public final ImageView imageOne;

    public final ImageView imageThree;

    public final ImageView imageTwo;

    public final TextView labelText;

    public final Object textOne;

    public final Object textThree;

    public final Object textTwo;

    public final int variant;

    /**
     * Variant 0 treats the CardView argument as the layout root, and getRoot returns it. Here
     * textOne holds an AppCompatImageView and iconView a ConstraintLayout, so casting textOne to
     * TextView throws ClassCastException for this variant.
     */
    public LoyaltyCardBinding(final CardView myTextField, final ImageView imageView, final ImageView imageView3, final ConstraintLayout constraintLayout, final ConstraintLayout constraintLayout2, final ImageView imageView4, final ImageView imageView5, final AppCompatImageView imageView6, final LinearLayout rootLayout, final AppCompatTextView constraintLayout3, final TextView imageView11, final AppCompatTextView imageView8) {
        this.variant = 0;
        this.cardView = myTextField;
        this.imageOne = imageView;
        this.imageTwo = imageView3;
        this.iconView = constraintLayout2;
        this.imageThree = imageView4;
        this.imageFour = imageView5;
        this.textOne = imageView6;
        this.rootLayout = rootLayout;
        this.textTwo = constraintLayout3;
        this.labelText = imageView11;
        this.textThree = imageView8;
    }

    /**
     * Variant 1 treats the LinearLayout as the root. Here iconView holds an ImageView and textOne,
     * textTwo and textThree hold TextViews, so textOne and iconView need a different cast than in
     * variant 0.
     */
    public LoyaltyCardBinding(final LinearLayout rootLayout, final CardView imageOne, final ConstraintLayout imageTwo, final ImageView imageThree, final ImageView iconView, final ImageView textOne, final ImageView textTwo, final ImageView textThree, final TextView iconParams, final TextView imageParams, final TextView labelText, final TextView labelParams) {
        this.variant = 1;
        this.rootLayout = rootLayout;
        this.cardView = imageOne;
        this.imageOne = imageThree;
        this.imageTwo = iconView;
        this.imageThree = textOne;
        this.imageFour = textTwo;
        this.iconView = textThree;
        this.labelText = iconParams;
        this.textOne = imageParams;
        this.textTwo = labelText;
        this.textThree = labelParams;
    }

    /**
     * Returns cardView for variant 0. For 1, and for any other value, it returns rootLayout.
     */
    @Override
    public View getRoot() {
        switch (this.variant) {
            case 0:
                return this.cardView;
            case 1:
                return this.rootLayout;
        }
        return this.rootLayout;
    }

}
