/*
 * Wraps a root view and one content view behind the ViewBinding interface, with an integer kind
 * set by whichever constructor was used to record their concrete types. The fields are typed
 * Object, so getRoot and getConstraintRoot cast root back according to kind. bind is the only
 * factory here: it looks up the header child and produces a kind 0 instance, or throws naming the
 * missing id.
 */
package app.databinding.promo;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import id.co.cyvaren.R;

public final class ConstraintBinding implements ViewBinding {
    public final int kind;
    public final Object root;
    public final Object content;

    public ConstraintBinding(ConstraintLayout root, RecyclerView content) {
        this.kind = 1;
        this.root = root;
        this.content = content;
    }

    public ConstraintBinding(ConstraintLayout root, RelativeLayout content) {
        this.kind = 0;
        this.root = root;
        this.content = content;
    }

    public ConstraintBinding(ConstraintLayout root, ShimmerFrameLayout content) {
        this.kind = 3;
        this.root = root;
        this.content = content;
    }

    public ConstraintBinding(ShimmerFrameLayout root, LinearLayout content) {
        this.kind = 2;
        this.root = root;
        this.content = content;
    }

    /**
     * Requires rootView to be a ConstraintLayout, otherwise the cast throws ClassCastException.
     * When the lookup yields null, break leaves the labeled block and the code below it reports
     * the id held in id.
     */
    public static ConstraintBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.cons_header;
            RelativeLayout consHeader = ViewBindings.findChildViewById(rootView, id);
            if (consHeader == null) {
                break missingId;
            }

            return new ConstraintBinding((ConstraintLayout) rootView, consHeader);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public View getRoot() {
        // Kind 2 is the only one whose root is a ShimmerFrameLayout, so it is kept away from
        // getConstraintRoot.
        switch (kind) {
            case 0:
                return getConstraintRoot();
            case 1:
                return getConstraintRoot();
            case 2:
                return (ShimmerFrameLayout) root;
            default:
                return getConstraintRoot();
        }
    }

    /**
     * Casts root to ConstraintLayout for every kind, so call it only for kinds 0, 1 and 3.
     */
    public ConstraintLayout getConstraintRoot() {
        switch (kind) {
            case 0:
                return (ConstraintLayout) root;
            case 1:
                return (ConstraintLayout) root;
            default:
                return (ConstraintLayout) root;
        }
    }
}
