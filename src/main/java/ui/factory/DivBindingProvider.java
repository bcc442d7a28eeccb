/*
 * Provider that assembles an ElementBinder from nineteen injected providers, one per binder or
 * helper type. The constructor only stores the providers; nothing is requested from them until
 * get(). get() calls each provider once, in constructor-parameter order, and passes the results
 * positionally to a new ElementBinder. Each get() therefore yields a separate ElementBinder, while
 * whether its parts are fresh or shared depends on the providers handed in.
 */
package ui.factory;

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
import app.extension.ExtensionHandlerList;
import inject.InstanceProvider;
import tabsbinder.TabsBinder;
import tabtitles.TabTitleBinder;

/**
 * Implements the raw InstanceProvider, so callers receive the ElementBinder typed as Object and
 * must cast it.
 */
public final class DivBindingProvider implements InstanceProvider {
    /**
     * Field order differs from constructor and get() order. The ElementBinder argument list
     * follows the constructor order, so use that order when adding a provider.
     */
    public final InstanceProvider<AdapterBinder> divAdapterProvider;
    public final InstanceProvider<com.yandex.div.core.view2.divs.a_2> divGalleryProvider;
    public final InstanceProvider<StateBinder> divStateProvider;
    public final InstanceProvider<TextBinder> divTextProvider;
    public final InstanceProvider<LayoutBinder> divLayoutProvider;
    public final InstanceProvider<VariableBinder> divVariableProvider;
    /**
     * Supplies an ExtensionHandlerList rather than a binder; its result is passed eighteenth, just
     * before the extension binder.
     */
    public final InstanceProvider<ExtensionHandlerList> divActionProvider;
    public final InstanceProvider<ExtensionBinder> divExtensionProvider;
    public final InstanceProvider<DataBinder> divDataProvider;
    public final InstanceProvider<TabsBinder> divTabsProvider;
    public final InstanceProvider<InputBinder> divInputProvider;
    public final InstanceProvider<IndicatorBinder> divIndicatorProvider;
    public final InstanceProvider<SliderBinder> divSliderProvider;
    public final InstanceProvider<VideoBinder> divVideoProvider;
    /**
     * Named divCustomProvider but typed for TabTitleBinder; get() passes its instance tenth, after
     * the state binder.
     */
    public final InstanceProvider<TabTitleBinder> divCustomProvider;
    public final InstanceProvider<SelectBinder> divSelectProvider;
    public final InstanceProvider<PagerBinder> divPagerProvider;
    public final InstanceProvider<SeparatorBinder> divSeparatorProvider;
    public final InstanceProvider<ViewState> viewStateProvider;

    /**
     * Every type argument is distinct, so swapping two parameters is a compile error rather than a
     * silent miswiring. Each argument is stored unchanged and none is called here.
     */
    public DivBindingProvider(InstanceProvider<ViewState> viewStateProvider, InstanceProvider<VariableBinder> divVariableProvider, InstanceProvider<LayoutBinder> divLayoutProvider, InstanceProvider<AdapterBinder> divAdapterProvider, InstanceProvider<TextBinder> divTextProvider, InstanceProvider<com.yandex.div.core.view2.divs.a_2> divGalleryProvider, InstanceProvider<PagerBinder> divPagerProvider, InstanceProvider<TabsBinder> divTabsProvider,
                               InstanceProvider<StateBinder> divStateProvider, InstanceProvider<TabTitleBinder> divCustomProvider, InstanceProvider<SliderBinder> divSliderProvider, InstanceProvider<IndicatorBinder> divIndicatorProvider, InstanceProvider<InputBinder> divInputProvider, InstanceProvider<SelectBinder> divSelectProvider, InstanceProvider<VideoBinder> divVideoProvider, InstanceProvider<SeparatorBinder> divSeparatorProvider, InstanceProvider<DataBinder> divDataProvider, InstanceProvider<ExtensionHandlerList> divActionProvider, InstanceProvider<ExtensionBinder> divExtensionProvider) {
        this.viewStateProvider = viewStateProvider;
        this.divVariableProvider = divVariableProvider;
        this.divLayoutProvider = divLayoutProvider;
        this.divAdapterProvider = divAdapterProvider;
        this.divTextProvider = divTextProvider;
        this.divGalleryProvider = divGalleryProvider;
        this.divPagerProvider = divPagerProvider;
        this.divTabsProvider = divTabsProvider;
        this.divStateProvider = divStateProvider;
        this.divCustomProvider = divCustomProvider;
        this.divSliderProvider = divSliderProvider;
        this.divIndicatorProvider = divIndicatorProvider;
        this.divInputProvider = divInputProvider;
        this.divSelectProvider = divSelectProvider;
        this.divVideoProvider = divVideoProvider;
        this.divSeparatorProvider = divSeparatorProvider;
        this.divDataProvider = divDataProvider;
        this.divActionProvider = divActionProvider;
        this.divExtensionProvider = divExtensionProvider;
    }

    @Override
    public Object get() {
        // Providers are called one at a time in this order. If any get() throws, the exception
        // propagates and no ElementBinder is built, though the earlier providers have already been
        // called.
        ViewState viewStateProvider = this.viewStateProvider.get();
        VariableBinder divVariableProvider = this.divVariableProvider.get();
        LayoutBinder divLayoutProvider = this.divLayoutProvider.get();
        AdapterBinder divAdapterProvider = this.divAdapterProvider.get();
        TextBinder divTextProvider = this.divTextProvider.get();
        com.yandex.div.core.view2.divs.a_2 galleryBinderProvider = this.divGalleryProvider.get();
        PagerBinder pagerBinderProvider = this.divPagerProvider.get();
        TabsBinder tabsBinderProvider = this.divTabsProvider.get();
        StateBinder stateBinderProvider = this.divStateProvider.get();
        TabTitleBinder customBinderProvider = this.divCustomProvider.get();
        SliderBinder sliderBinderProvider = this.divSliderProvider.get();
        IndicatorBinder indicatorBinderProvider = this.divIndicatorProvider.get();
        InputBinder inputBinderProvider = this.divInputProvider.get();
        SelectBinder selectBinderProvider = this.divSelectProvider.get();
        VideoBinder videoBinderProvider = this.divVideoProvider.get();
        SeparatorBinder separatorBinderProvider = this.divSeparatorProvider.get();
        // The DataBinder is stored under the local twoWayVariableBinderProvider and passed
        // seventeenth.
        DataBinder twoWayVariableBinderProvider = this.divDataProvider.get();
        ExtensionHandlerList divActionProvider = this.divActionProvider.get();
        ExtensionBinder divExtensionProvider = this.divExtensionProvider.get();
        // Arguments follow the constructor's parameter order exactly, with the view state first
        // and the extension binder last; the locals only hold the instances fetched for this call.
        ElementBinder divBinder = new ElementBinder(viewStateProvider, divVariableProvider, divLayoutProvider, divAdapterProvider, divTextProvider, galleryBinderProvider, pagerBinderProvider, tabsBinderProvider, stateBinderProvider, customBinderProvider, sliderBinderProvider, indicatorBinderProvider, inputBinderProvider, selectBinderProvider, videoBinderProvider, separatorBinderProvider, twoWayVariableBinderProvider, divActionProvider, divExtensionProvider);
        return divBinder;
    }
}
