// Stand-in for DivKit's tooltip restrictor (not served here): it may hold a listener that hears
// when a tooltip shown at an anchor is dismissed.
package app.di;

import android.view.View;

import app.dispatch4.DivTooltip;

public interface TooltipRestrictor {

    Listener getListener();

    interface Listener {
        void onTooltipDismissed(View anchor, DivTooltip tooltip);
    }
}
