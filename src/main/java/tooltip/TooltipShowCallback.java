/*
 * Finishes showing a tooltip once a preload reports back through onResult. It stops early if the
 * result is true, the tooltip was dismissed, the anchor left its window or the restrictor refuses.
 * Otherwise the popup is shown at the anchor and positioned now if the tooltip view already has a
 * valid layout, or later by a layout-change listener. When the tooltip fits, the popup is resized,
 * visibility tracking moves to the tooltip view and the restrictor listener is told; when it does
 * not fit, the manager cancels it by id. A non-zero duration schedules a delayed task on the
 * manager's handler.
 */
package tooltip;

import android.graphics.Point;
import android.os.Handler;
import android.view.View;

import ui.factory.BindView;

import ui.factory.VisibilityActionTracker;

import app.di.Preloader;
import app.di.TooltipRestrictor;

import app.dispatch4.Div;
import app.dispatch4.DivTooltip;

import expression.ExpressionResolver;

import compat.DetectorOptionsData;

import ui.popup.TooltipPopup;

public final class TooltipShowCallback implements Preloader.Callback {
    public final TooltipData tooltipData;
    public final View anchor;
    public final TextBuilder manager;
    public final BindView divView;
    public final DivTooltip tooltip;
    public final View tooltipView;
    public final TooltipPopup popup;
    public final ExpressionResolver resolver;
    public final Div div;

    public TooltipShowCallback(TooltipData tooltipData, View anchor, TextBuilder manager, BindView divView, DivTooltip tooltip, View tooltipView, TooltipPopup popup, ExpressionResolver resolver, Div div) {
        this.tooltipData = tooltipData;
        this.anchor = anchor;
        this.manager = manager;
        this.divView = divView;
        this.tooltip = tooltip;
        this.tooltipView = tooltipView;
        this.popup = popup;
        this.resolver = resolver;
        this.div = div;
    }

    @Override
    public final void onResult(boolean result) {
        TooltipData tooltipData = this.tooltipData;
        View anchor = this.anchor;
        TextBuilder manager = this.manager;
        BindView divView = this.divView;
        DivTooltip tooltip = this.tooltip;
        View tooltipView = this.tooltipView;
        TooltipPopup popup = this.popup;
        ExpressionResolver resolver = this.resolver;
        Div div = this.div;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tooltipData, "$tooltipData");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(anchor, "$anchor");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(manager, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(divView, "$div2View");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tooltip, "$divTooltip");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tooltipView, "$tooltipView");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(popup, "$popup");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(resolver, "$resolver");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(div, "$div");
        // Nothing is shown if the tooltip was dismissed meanwhile or may not be shown at this anchor.
        if (result || tooltipData.dismissed || !anchor.isAttachedToWindow() || !manager.tooltipRestrictor.canShowTooltip(divView, anchor, tooltip)) {
            return;
        }
        // Width and height are only reliable after a layout pass with none pending, so the
        // position is computed here only in that case.
        if (DetectorOptionsData.isLaidOut(tooltipView) && !tooltipView.isLayoutRequested()) {
            // Uses divView's own expression resolver for the position, not the resolver captured
            // in this callback.
            Point point = ActivityComponent.calculatePosition(tooltipView, anchor, tooltip, divView.getExpressionResolver());
            if (ActivityComponent.fitsInWindow(divView, tooltipView, point)) {
                popup.update(point.x, point.y, tooltipView.getWidth(), tooltipView.getHeight());
                // Untracking first keeps the div from being tracked twice; it is then tracked
                // again against tooltipView.
                manager.untrackVisibility(divView, div);
                VisibilityActionTracker.track$default(manager.visibilityActionTracker, divView, tooltipView, div, null, 8, null);
                TooltipRestrictor.Listener listener = manager.tooltipRestrictor.getListener();
                if (listener != null) {
                    listener.onTooltipShown(anchor, tooltip);
                }
            } else {
                // A position that does not fit the window makes the manager cancel the tooltip by
                // its id.
                manager.cancelTooltip(tooltip.id, divView);
            }
        } else {
            // Position is calculated once the tooltip view has been laid out.
            tooltipView.addOnLayoutChangeListener(new OfferDatabase(tooltipView, anchor, tooltip, divView, popup, manager, div));
        }
        // Reached on both branches past the early return, with gravity 0 and offset (0, 0); the
        // real place and size come from update, either above or from the layout listener.
        popup.showAtLocation(anchor, 0, 0, 0);
        // A duration of 0 schedules nothing. Otherwise the value is the postDelayed delay in
        // milliseconds: for example, 3000 runs the FormatterFactory task 3 s after showing. The
        // expression is evaluated twice, once for the test and once for the delay.
        if (((Number) tooltip.duration.evaluate(resolver)).longValue() != 0) {
            Handler handler = manager.handler;
            long longValue = ((Number) tooltip.duration.evaluate(resolver)).longValue();
            handler.postDelayed(new FormatterFactory(manager, tooltip, divView), longValue);
        }
    }
}
