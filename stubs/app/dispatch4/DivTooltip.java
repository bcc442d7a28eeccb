// Stand-in for DivKit's DivTooltip (not served here): a tooltip's id and the div it shows, as the
// app's tooltip dismiss listener reads them.
package app.dispatch4;

public class DivTooltip {

    public final String id;
    public final Div div;

    public DivTooltip(String id, Div div) {
        this.id = id;
        this.div = div;
    }
}
