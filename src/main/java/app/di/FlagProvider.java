/*
 * Exposes one value of a ScreenModule per instance, chosen by kind, so a single class can back
 * many provider slots. Object-valued kinds are checked with Objects.requireNonNull and throw
 * NullPointerException when the module field is null; boolean kinds are read through getFlag and
 * boxed. Each get reads the module field afresh, so mutable flags such as selected or hasMore
 * reflect their current value.
 */
package app.di;

import provision.ValueProvider;

import app.state.Analytics;

import java.util.List;
import java.util.Objects;

import app.extension.ExtensionHandler;

// The kind selects which value of the module get() returns.
public final class FlagProvider implements ValueProvider {
    public final ScreenModule owner;
    public final int kind;

    public FlagProvider(ScreenModule owner, int kind) {
        this.kind = kind;
        // Every branch makes the same assignment, so kind does not change construction; the final
        // owner is still assigned on each path.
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
     * Kinds 1, 3, 4 and 5 return listener, analytics, items and sections; kind 2 returns adapter
     * with no null check, so a null adapter comes back as null.
     */
    @Override public Object get() {
        switch (kind) {
            case 0:
                return getFlag();
            case 1: {
                ScreenListener listener = owner.listener;
                Objects.requireNonNull(listener, "Cannot return null from a non-@Nullable @Provides method");
                return listener;
            }
            case 2:
                return owner.adapter;
            case 3: {
                Analytics analytics = owner.analytics;
                Objects.requireNonNull(analytics, "Cannot return null from a non-@Nullable @Provides method");
                return analytics;
            }
            case 4: {
                List<ExtensionHandler> items = owner.items;
                Objects.requireNonNull(items, "Cannot return null from a non-@Nullable @Provides method");
                return items;
            }
            case 5: {
                SectionList sections = owner.sections;
                Objects.requireNonNull(sections, "Cannot return null from a non-@Nullable @Provides method");
                return sections;
            }
            case 6:
                return getFlag();
            case 7:
                return getFlag();
            case 8:
                return getFlag();
            case 9:
                return getFlag();
            default:
                return getFlag();
        }
    }

    /**
     * Example: kind 8 returns owner.hasMore. Kind 10, and any other kind not listed, including
     * negatives, falls to the default and returns owner.selected.
     */
    public Boolean getFlag() {
        switch (kind) {
            case 0:
                return owner.loadingEnabled;
            case 6:
                return owner.animated;
            case 7:
                return owner.stickyHeaders;
            case 8:
                return owner.hasMore;
            case 9:
                return owner.showHeader;
            default:
                return owner.selected;
        }
    }
}
