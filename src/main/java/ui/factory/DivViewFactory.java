/*
 * Supplier of views: createView builds a new view on every call, choosing the widget by kind and
 * taking its context from owner. owner is typed Object because kinds 0 to 8 hold a WidgetRegistry
 * while kind 9 holds a TabTitleBinder, and each branch casts it back.
 */
package ui.factory;

import android.view.View;

import app.ui.TabTitleItemLayout;
import tabs.TabsContainerLayout;
import tabtitles.TabTitleBinder;
import viewpool.ViewSupplier;
import widgets.FrameContainerView;
import widgets.IndicatorWidgetView;
import widgets.PagerWidgetView;
import widgets.SliderWidgetView;
import widgets.SnappyGalleryRecyclerView;
import widgets.StateContainerView;
import widgets.VideoWidgetView;

public final class DivViewFactory implements ViewSupplier {
    /**
     * Fixed at construction and never changed, so one factory always builds the same widget type.
     */
    public final int kind;
    public final Object owner;

    // Kinds 0..8 build from a WidgetRegistry, the last one from a TabTitleBinder
    @Override
    public final View createView() {
        switch (kind) {
            case 0: {
                WidgetRegistry registry = (WidgetRegistry) owner;
                return new SnappyGalleryRecyclerView(registry.context, null, 0, 6);
            }
            case 1: {
                WidgetRegistry registry = (WidgetRegistry) owner;
                return new FrameContainerView(registry.context, null, 0, 6);
            }
            case 2: {
                WidgetRegistry registry = (WidgetRegistry) owner;
                return new PagerWidgetView(registry.context, null, 0, 6);
            }
            case 3: {
                WidgetRegistry registry = (WidgetRegistry) owner;
                return new VideoWidgetView(registry.context);
            }
            case 4: {
                WidgetRegistry registry = (WidgetRegistry) owner;
                return new IndicatorWidgetView(registry.context, null, 0, 6);
            }
            case 5: {
                WidgetRegistry registry = (WidgetRegistry) owner;
                return new FrameContainerView(registry.context, null, 0, 6);
            }
            case 6: {
                WidgetRegistry registry = (WidgetRegistry) owner;
                return new StateContainerView(registry.context);
            }
            case 7: {
                WidgetRegistry registry = (WidgetRegistry) owner;
                return new SliderWidgetView(registry.context, null, 0, 6);
            }
            case 8: {
                WidgetRegistry registry = (WidgetRegistry) owner;
                return new TabsContainerLayout(registry.context, null, 2);
            }
            default: {
                TabTitleBinder binder = (TabTitleBinder) owner;
                return new TabTitleItemLayout(binder.context, null, 2);
            }
        }
    }

    /**
     * kind must be 0 to 8 here, because any other value reaches the default branch of createView,
     * which casts owner to TabTitleBinder.
     */
    public DivViewFactory(WidgetRegistry owner, int kind) {
        this.kind = kind;
        switch (kind) {
            default:
                this.owner = owner;
                return;
        }
    }

    /**
     * Sets kind 9, which reaches the default branch of createView and its TabTitleBinder cast, so
     * a TabTitleBinder owner needs no kind argument.
     */
    public DivViewFactory(TabTitleBinder owner) {
        this.kind = 9;
        this.owner = owner;
    }
}
