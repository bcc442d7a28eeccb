/*
 * Returns one of two fixed default objects chosen by kind: 0 gives SchedulingDefaults.DEFAULT and
 * any other kind gives ProviderDefaults.DEFAULT. The two shared instances cover both cases, so
 * callers need not construct new ones.
 */
package app.di;

import app.provider.ProviderDefaults;

import provision.ValueProvider;

import scheduling.SchedulingDefaults;

public final class ConstantProvider implements ValueProvider {
    public static final ConstantProvider ROOT_PROVIDER = new ConstantProvider(0);
    public static final ConstantProvider FALLBACK_PROVIDER = new ConstantProvider(1);

    public final int kind;

    public ConstantProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                return SchedulingDefaults.DEFAULT;
            default:
                return ProviderDefaults.DEFAULT;
        }
    }
}
