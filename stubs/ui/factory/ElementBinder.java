// Stand-in for DivKit's div binder (not served here; the app names it ElementBinder): it keeps the
// view state and the per-kind binders it is built with, in the order given.
package ui.factory;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.extension.ExtensionHandlerList;
import binder.AdapterBinder;
import binder.DataBinder;
import binder.ExtensionBinder;
import binder.IndicatorBinder;
import binder.InputBinder;
import binder.LayoutBinder;
import binder.PagerBinder;
import binder.SelectBinder;
import binder.SeparatorBinder;
import binder.SliderBinder;
import binder.StateBinder;
import binder.TextBinder;
import binder.VariableBinder;
import binder.VideoBinder;
import tabsbinder.TabsBinder;
import tabtitles.TabTitleBinder;

public class ElementBinder {

    public final ViewState viewState;
    public final List<Object> binders;

    public ElementBinder(ViewState viewState, VariableBinder variableBinder, LayoutBinder layoutBinder,
            AdapterBinder adapterBinder, TextBinder textBinder, com.yandex.div.core.view2.divs.a_2 galleryBinder,
            PagerBinder pagerBinder, TabsBinder tabsBinder, StateBinder stateBinder, TabTitleBinder customBinder,
            SliderBinder sliderBinder, IndicatorBinder indicatorBinder, InputBinder inputBinder,
            SelectBinder selectBinder, VideoBinder videoBinder, SeparatorBinder separatorBinder,
            DataBinder dataBinder, ExtensionHandlerList actionHandlers, ExtensionBinder extensionBinder) {
        this.viewState = viewState;
        // This stub only keeps the binders in an unmodifiable list and binds no views, unlike
        // DivKit's DivBinder, which passes each div to the binder for its kind.
        this.binders = Collections.unmodifiableList(Arrays.asList(variableBinder, layoutBinder, adapterBinder,
                textBinder, galleryBinder, pagerBinder, tabsBinder, stateBinder, customBinder, sliderBinder,
                indicatorBinder, inputBinder, selectBinder, videoBinder, separatorBinder, dataBinder,
                actionHandlers, extensionBinder));
    }
}
