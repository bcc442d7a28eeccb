/*
 * Holds the dependencies and settings of one screen as public fields, which FlagProvider,
 * ProviderFactory and BuilderProvider read by kind when asked for a value. Most fields are final
 * and fixed at construction; expanded, selected, visible, hasMore and dirty stay mutable. The
 * constructor is private, so only code inside the class, including the nested Builder, can create
 * an instance.
 */
package app.di;

import app.extension.ExtensionHandler;
import app.state.Analytics;
import image.ImageLoader;
import network.CallFactory;
import flags.ViewFlag;
import options.OptionsHolder;
import subscription.Config;
import font.TypefaceProvider;
import data.DataSource;
import routing.Router;

import java.util.ArrayList;
import java.util.List;

public class ScreenModule {

    /**
     * Returned by ProviderFactory kind 5; it may be null here, but that provider throws
     * NullPointerException when it is.
     */
    public final ImageLoader context;
    public final ScreenLoader loader;
    public final ClickTarget tracker;
    public final Scheduler scheduler;
    public final Router router;
    public final Analytics analytics;
    public final ScreenListener listener;
    public final VisibilityListener visibilityListener;
    public final ViewRenderer renderer;
    /**
     * FlagProvider kind 2 returns this without a null check, unlike the other object fields it
     * exposes.
     */
    public final ItemAdapter adapter;
    public final DataSource dataSource;
    public final SectionList sections;
    public final List<ExtensionHandler> items;
    public final CallFactory theme;
    /**
     * ProviderFactory returns primaryAction for kind 6 and secondaryAction for kind 1.
     */
    public final TypefaceProvider primaryAction;
    public final TypefaceProvider secondaryAction;
    public final OptionsHolder.Options options;
    public final Config config;
    public final boolean showHeader;
    public final boolean showFooter;
    public final boolean pagingEnabled;
    public final boolean refreshEnabled;
    public final boolean loadingEnabled;
    public final boolean stickyHeaders;
    public final boolean animated;
    /**
     * Not final, unlike the flags above; expanded, selected, visible and hasMore are read by the
     * providers on each get, so assigning them later changes what those providers return.
     */
    public boolean expanded;
    public boolean selected;
    public boolean visible;
    public boolean hasMore;
    public boolean dirty;

    private ScreenModule(ImageLoader context, ScreenLoader loader, ClickTarget tracker,
                         Scheduler scheduler, Router router, Analytics analytics,
                         ScreenListener listener, VisibilityListener visibilityListener,
                         ViewRenderer renderer, ItemAdapter adapter, DataSource dataSource,
                         SectionList sections, List<ExtensionHandler> items, CallFactory theme,
                         TypefaceProvider primaryAction, TypefaceProvider secondaryAction,
                         OptionsHolder.Options options, Config config, boolean showHeader,
                         boolean showFooter, boolean pagingEnabled, boolean refreshEnabled,
                         boolean loadingEnabled, boolean stickyHeaders, boolean animated,
                         boolean expanded, boolean selected, boolean visible, boolean hasMore,
                         boolean dirty) {
        this.context = context;
        this.loader = loader;
        this.tracker = tracker;
        this.scheduler = scheduler;
        this.router = router;
        this.analytics = analytics;
        this.listener = listener;
        this.visibilityListener = visibilityListener;
        this.renderer = renderer;
        this.adapter = adapter;
        this.dataSource = dataSource;
        this.sections = sections;
        this.items = items;
        this.theme = theme;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.options = options;
        this.showHeader = showHeader;
        this.showFooter = showFooter;
        this.pagingEnabled = pagingEnabled;
        this.refreshEnabled = refreshEnabled;
        this.loadingEnabled = loadingEnabled;
        this.stickyHeaders = stickyHeaders;
        this.animated = animated;
        this.expanded = expanded;
        this.selected = selected;
        this.visible = visible;
        this.hasMore = hasMore;
        this.dirty = dirty;
        this.config = config;
    }

    /**
     * Builder holding the default flag values for a {@link ScreenModule}.
     */
    public static class Builder {
        public final ImageLoader context;
        /**
         * Starts empty; callers add handlers to this list, since the field itself is final and
         * cannot be replaced.
         */
        public final List<ExtensionHandler> items = new ArrayList<>();
        public TypefaceProvider action;
        public ItemAdapter adapter;

        /**
         * Flag defaults are copied from the matching ViewFlag constants when a Builder is created,
         * so later changes to a ViewFlag do not reach an existing Builder.
         */
        public boolean tapBeacons = ViewFlag.TAP_BEACONS_ENABLED.enabled;

        public boolean visibilityBeacons = ViewFlag.VISIBILITY_BEACONS_ENABLED.enabled;

        public boolean longTapPassThrough = ViewFlag.LONGTAP_ACTIONS_PASS_TO_CHILD_ENABLED.enabled;

        public boolean ignoreMenuItems = ViewFlag.IGNORE_ACTION_MENU_ITEMS_ENABLED.enabled;

        public boolean hyphenation = ViewFlag.HYPHENATION_SUPPORT_ENABLED.enabled;

        /**
         * viewPoolEnabled and resourceCache default to true rather than following a ViewFlag.
         */
        public boolean viewPoolEnabled = true;

        public boolean viewPoolProfiling = ViewFlag.VIEW_POOL_PROFILING_ENABLED.enabled;

        public boolean resourceCache = true;

        public boolean visualErrors = ViewFlag.VISUAL_ERRORS_ENABLED.enabled;

        public boolean multipleStateChange = ViewFlag.MULTIPLE_STATE_CHANGE_ENABLED.enabled;

        public boolean accessibility = ViewFlag.ACCESSIBILITY_ENABLED.enabled;

        public Builder(final ImageLoader context) {
            this.context = context;
        }
    }

}
