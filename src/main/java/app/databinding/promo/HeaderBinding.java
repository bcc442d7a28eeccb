/*
 * Holds a root, a content view and a title TextView, with kind recording which of three layout
 * shapes was bound: 0 for a RelativeLayout with a Button, 1 for a LinearLayout with an
 * AppCompatImageView, 2 for a ConstraintLayout with an ImageView.
 */
package app.databinding.promo;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class HeaderBinding implements ViewBinding {
    public final int kind;
    public final Object root;
    /**
     * Typed Object; cast it to Button for kind 0, AppCompatImageView for kind 1 and ImageView for
     * kind 2.
     */
    public final Object content;
    public final TextView title;

    public HeaderBinding(RelativeLayout root, Button content, TextView title) {
        this.kind = 0;
        this.root = root;
        this.content = content;
        this.title = title;
    }

    public HeaderBinding(ConstraintLayout root, ImageView content, TextView title) {
        this.kind = 2;
        this.root = root;
        this.content = content;
        this.title = title;
    }

    public HeaderBinding(LinearLayout root, AppCompatImageView content, TextView title) {
        this.kind = 1;
        this.root = root;
        this.content = content;
        this.title = title;
    }

    @Override
    public View getRoot() {
        // Kind numbering does not follow constructor order, and any kind other than 0 or 1 is
        // treated as the ConstraintLayout shape.
        switch (kind) {
            case 0:
                return (RelativeLayout) root;
            case 1:
                return (LinearLayout) root;
            default:
                return (ConstraintLayout) root;
        }
    }
}
