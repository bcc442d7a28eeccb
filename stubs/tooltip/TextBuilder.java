// Stand-in for DivKit's tooltip controller (not served here; the app names it TextBuilder): it
// keeps the tooltips now shown, by id, and the restrictor whose listener hears of dismissals.
package tooltip;

import java.util.HashMap;
import java.util.Map;

import app.di.TooltipRestrictor;
import app.dispatch4.Div;
import ui.factory.BindView;

public class TextBuilder {

    public final Map<String, Object> shownTooltips = new HashMap<>();
    public final TooltipRestrictor tooltipRestrictor;

    public TextBuilder(TooltipRestrictor tooltipRestrictor) {
        this.tooltipRestrictor = tooltipRestrictor;
    }

    // Ends visibility tracking of the div in the view; this stand-in tracks no visibility, so
    // there is nothing to end.
    public void untrackVisibility(BindView divView, Div div) {
    }
}
