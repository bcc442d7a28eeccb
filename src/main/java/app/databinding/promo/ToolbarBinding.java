/*
 * Binds a ConstraintLayout toolbar root and two Buttons, exposing them as public final fields;
 * getRoot returns the root.
 */
package app.databinding.promo;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

public final class ToolbarBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final Button firstButton;
    public final Button secondButton;

    /**
     * The guidelines, images and title view passed here are not kept as fields; only the root and
     * the two buttons are reachable afterwards.
     */
    public ToolbarBinding(ConstraintLayout root, Button firstButton, Button secondButton,
                              Guideline firstGuideline, Guideline secondGuideline, ImageView firstImage,
                              ImageView secondImage, TextView titleView) {
        this.root = root;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
