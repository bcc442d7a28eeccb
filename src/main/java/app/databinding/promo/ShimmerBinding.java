/*
 * Wraps a single root view, recording in kind whether it was given as a plain View (0) or a
 * ShimmerFrameLayout (1); getRoot returns that same object either way.
 */
package app.databinding.promo;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerBinding implements ViewBinding {
    public final int kind;
    public final Object root;

    public ShimmerBinding(View root) {
        this.kind = 0;
        this.root = root;
    }

    public ShimmerBinding(ShimmerFrameLayout root) {
        this.kind = 1;
        this.root = root;
    }

    @Override
    public View getRoot() {
        switch (kind) {
            case 0:
                return (View) root;
            default:
                return (ShimmerFrameLayout) root;
        }
    }
}
