// Stand-in for DivKit's item presenter (DivKit is not served): its callback hands over the items to show.
package ui;

import java.util.List;

public class WidgetPresenter {

    public interface Callback {
        List getItems();
    }
}
