/*
 * Supplier of views that builds a new widget on every createView call, picked by kind and created
 * with the owner registry's context.
 */
package ui.factory;

import android.view.View;

import viewpool.ViewSupplier;
import widgets.GalleryRecyclerView;
import widgets.GifImageWidgetView;
import widgets.GridContainerView;
import widgets.ImageWidgetView;
import widgets.LinearContainerView;
import widgets.SelectWidgetView;
import widgets.TextWidgetView;
import widgets.WrapContainerView;

public final class DivWidgetFactory implements ViewSupplier {
    /**
     * Cases 0 to 6 each map to one widget. 7 and any value outside 0 to 6, including negatives,
     * fall to the default and build a GalleryRecyclerView.
     */
    public final int kind;
    public final WidgetRegistry owner;

    // The kind picks which widget this factory builds
    @Override
    public final View createView() {
        switch (kind) {
            case 0:
                return new TextWidgetView(owner.context, null, 0, 6);
            case 1:
                return new ImageWidgetView(owner.context, null, 0, 6);
            case 2:
                return new SelectWidgetView(owner.context);
            case 3:
                return new LinearContainerView(owner.context, null, 0, 6);
            case 4:
                return new GridContainerView(owner.context, null, 0, 6);
            case 5:
                return new WrapContainerView(owner.context, null, 0, 6);
            case 6:
                return new GifImageWidgetView(owner.context, null, 0, 6);
            default:
                return new GalleryRecyclerView(owner.context, null, 0, 6);
        }
    }

    /**
     * The switch has only a default branch, so every kind is accepted and the owner is stored as
     * given.
     */
    public DivWidgetFactory(WidgetRegistry owner, int kind) {
        this.kind = kind;
        switch (kind) {
            default:
                this.owner = owner;
                return;
        }
    }
}
