package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the one-image empty-state rows (inbox, promotions, rewards). The variant number
 * records which layout was inflated; every variant keeps the same two views.
 */
public final class ItemInboxEmptyBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final ImageView image;

    public final int variant;

    public ItemInboxEmptyBinding(final ConstraintLayout rootView, final ImageView image, final int variant) {
        this.rootView = rootView;
        this.image = image;
        this.variant = variant;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
