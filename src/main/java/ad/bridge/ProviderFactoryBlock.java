package ad.bridge;

public final class ProviderFactoryBlock extends u30.l_2 implements t30.a_2 {

    public final DependencyFactory provider;

    public ProviderFactoryBlock(DependencyFactory provider) {
        super(0);
        this.provider = provider;
    }

    @Override
    public Object invoke() {
        // Calls provider.create() on every invoke. The result is never cached.
        return provider.create();
    }
}
