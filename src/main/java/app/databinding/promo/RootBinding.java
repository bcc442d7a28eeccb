/*
 * Binds a ConstraintLayout root and a label TextView; unlike the sibling bindings, kind is
 * supplied by the caller rather than fixed by the constructor.
 */
package app.databinding.promo;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class RootBinding implements ViewBinding {
    public final int kind;
    public final ConstraintLayout root;
    public final TextView label;

    public RootBinding(ConstraintLayout root, TextView label, int kind) {
        this.kind = kind;
        this.root = root;
        this.label = label;
    }

    public ConstraintLayout getConstraintRoot() {
        switch (kind) {
            case 0:
                return root;
            default:
                return root;
        }
    }

    @Override
    public View getRoot() {
        // Every kind value, including ones other than 0, yields the same root through
        // getConstraintRoot.
        switch (kind) {
            case 0:
                return getConstraintRoot();
            default:
                return getConstraintRoot();
        }
    }
}
