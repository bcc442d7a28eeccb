/*
 * Cleans up after a tooltip popup closes. It removes the tooltip's id from the manager's
 * shownTooltips, stops visibility tracking of the tooltip's div within divView, then tells the
 * restrictor's listener, when one is set, which anchor and tooltip were dismissed. All four values
 * are fixed at construction, so each instance is bound to one tooltip and its anchor.
 */
package tooltip;

import android.view.View;
import android.widget.PopupWindow;

import app.di.TooltipRestrictor;

import app.dispatch4.DivTooltip;

import ui.factory.BindView;

public final class TooltipDismissListener implements PopupWindow.OnDismissListener {
    public final TextBuilder manager;
    public final DivTooltip tooltip;
    public final BindView divView;
    public final View anchor;

    public TooltipDismissListener(TextBuilder manager, DivTooltip tooltip, BindView divView, View anchor) {
        this.manager = manager;
        this.tooltip = tooltip;
        this.divView = divView;
        this.anchor = anchor;
    }

    @Override
    public final void onDismiss() {
        TextBuilder manager = this.manager;
        DivTooltip tooltip = this.tooltip;
        BindView divView = this.divView;
        View anchor = this.anchor;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(manager, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tooltip, "$divTooltip");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(divView, "$div2View");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(anchor, "$anchor");
        manager.shownTooltips.remove(tooltip.id);
        manager.untrackVisibility(divView, tooltip.div);
        // getListener may return null; the cleanup above has still run, but nobody is told of the
        // dismissal.
        TooltipRestrictor.Listener listener = manager.tooltipRestrictor.getListener();
        if (listener != null) {
            listener.onTooltipDismissed(anchor, tooltip);
        }
    }
}
