/*
 * Supplies the options object held by a ScreenModule on each get, throwing NullPointerException
 * with the provider message when that field is null.
 */
package app.di;

import options.OptionsHolder;

import provision.ValueProvider;

import java.util.Objects;

public final class BuilderProvider implements ValueProvider {
    public final ScreenModule owner;

    public BuilderProvider(ScreenModule owner) {
        this.owner = owner;
    }

    @Override public Object get() {
        OptionsHolder.Options options = owner.options;
        Objects.requireNonNull(options, "Cannot return null from a non-@Nullable @Provides method");
        return options;
    }
}
