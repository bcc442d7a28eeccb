/*
 * Like FlagProvider, exposes one ScreenModule value per instance selected by kind, covering a
 * different set of fields. Kinds 0 to 6 return object dependencies, each checked with
 * Objects.requireNonNull so a null field raises NullPointerException; kinds 7 and up go through
 * getFlag, which reads the boolean field at call time and boxes it. The two TypefaceProvider
 * fields share one helper, getTypefaceProvider.
 */
package app.di;

import provision.ValueProvider;

import image.ImageLoader;

import font.TypefaceProvider;

import java.util.Objects;

// The kind selects which value of the module get() returns.
public final class ProviderFactory implements ValueProvider {
    public final ScreenModule owner;
    public final int kind;

    public ProviderFactory(ScreenModule owner, int kind) {
        this.kind = kind;
        // All branches assign owner identically; the switch keeps the final field definitely
        // assigned but has no effect that depends on kind.
        switch (kind) {
            case 0:
                this.owner = owner;
                break;
            case 1:
                this.owner = owner;
                break;
            case 2:
                this.owner = owner;
                break;
            case 3:
                this.owner = owner;
                break;
            case 4:
                this.owner = owner;
                break;
            case 5:
                this.owner = owner;
                break;
            case 6:
                this.owner = owner;
                break;
            case 7:
                this.owner = owner;
                break;
            case 8:
                this.owner = owner;
                break;
            case 9:
                this.owner = owner;
                break;
            case 10:
                this.owner = owner;
                break;
            default:
                this.owner = owner;
                break;
        }
    }

    /**
     * Kind 0 gives loader, 2 tracker, 3 renderer, 4 visibilityListener and 5 context; kinds 1 and
     * 6 both resolve a TypefaceProvider.
     */
    @Override public Object get() {
        switch (kind) {
            case 0: {
                ScreenLoader loader = owner.loader;
                Objects.requireNonNull(loader, "Cannot return null from a non-@Nullable @Provides method");
                return loader;
            }
            case 1:
                return getTypefaceProvider();
            case 2: {
                ClickTarget tracker = owner.tracker;
                Objects.requireNonNull(tracker, "Cannot return null from a non-@Nullable @Provides method");
                return tracker;
            }
            case 3: {
                ViewRenderer renderer = owner.renderer;
                Objects.requireNonNull(renderer, "Cannot return null from a non-@Nullable @Provides method");
                return renderer;
            }
            case 4: {
                VisibilityListener visibilityListener = owner.visibilityListener;
                Objects.requireNonNull(visibilityListener, "Cannot return null from a non-@Nullable @Provides method");
                return visibilityListener;
            }
            case 5: {
                ImageLoader context = owner.context;
                Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
                return context;
            }
            case 6:
                return getTypefaceProvider();
            // Kinds 7 to 10 and any larger or negative kind return a boxed flag.
            case 7:
                return getFlag();
            case 8:
                return getFlag();
            case 9:
                return getFlag();
            case 10:
                return getFlag();
            default:
                return getFlag();
        }
    }

    /**
     * Kind 7 gives refreshEnabled, 8 pagingEnabled, 9 visible and 10 expanded; every other kind,
     * for example 11 or -1, returns showFooter.
     */
    public Boolean getFlag() {
        switch (kind) {
            case 7:
                return owner.refreshEnabled;
            case 8:
                return owner.pagingEnabled;
            case 9:
                return owner.visible;
            case 10:
                return owner.expanded;
            default:
                return owner.showFooter;
        }
    }

    /**
     * Kind 1 picks secondaryAction; every other kind, including 6 as called from get, picks
     * primaryAction. Either way a null field throws NullPointerException rather than returning
     * null.
     */
    public TypefaceProvider getTypefaceProvider() {
        switch (kind) {
            case 1: {
                TypefaceProvider action = owner.secondaryAction;
                Objects.requireNonNull(action, "Cannot return null from a non-@Nullable @Provides method");
                return action;
            }
            default: {
                TypefaceProvider action = owner.primaryAction;
                Objects.requireNonNull(action, "Cannot return null from a non-@Nullable @Provides method");
                return action;
            }
        }
    }
}
