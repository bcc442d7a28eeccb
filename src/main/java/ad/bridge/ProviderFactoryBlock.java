/*
 * Defers object creation: each invoke calls DependencyFactory.create again and keeps no result.
 */
package ad.bridge;

public final class ProviderFactoryBlock extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public final DependencyFactory provider;

    public ProviderFactoryBlock(DependencyFactory provider) {
        super(0);
        this.provider = provider;
    }

    @Override
    public Object invoke() {
        return provider.create();
    }
}
