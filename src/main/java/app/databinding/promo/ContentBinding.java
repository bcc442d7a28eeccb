/*
 * Holds a ConstraintLayout root, a caption TextView and an image view whose concrete type depends
 * on the constructor: kind 0 stores a TextView as image, kind 1 an ImageView.
 */
package app.databinding.promo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ContentBinding implements ViewBinding {
    public final int kind;
    public final ConstraintLayout root;
    public final TextView caption;
    /**
     * Typed Object because it is a TextView for kind 0 and an ImageView for kind 1; cast it
     * according to kind.
     */
    public final Object image;

    public ContentBinding(ConstraintLayout root, TextView caption, TextView image) {
        this.kind = 0;
        this.root = root;
        this.caption = caption;
        this.image = image;
    }

    public ContentBinding(ConstraintLayout root, ImageView image, TextView caption) {
        this.kind = 1;
        this.root = root;
        this.image = image;
        this.caption = caption;
    }

    public ConstraintLayout getConstraintRoot() {
        switch (kind) {
            case 0:
                return root;
            default:
                return root;
        }
    }

    /**
     * getRoot and getConstraintRoot return the same view for every kind.
     */
    @Override
    public View getRoot() {
        switch (kind) {
            case 0:
                return getConstraintRoot();
            default:
                return getConstraintRoot();
        }
    }
}
