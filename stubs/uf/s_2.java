// Stand-in for Play Core's internal lazy provider (com.google.android.play:asset-delivery, not served
// here) under its minified name uf.s_2: b(provider) wraps a provider so that a() asks it once and then
// hands back the same object every time.
package uf;

public final class s_2 implements t_2 {
    private t_2 provider;
    private Object value;

    private s_2(t_2 provider) {
        this.provider = provider;
    }

    public static s_2 b(t_2 provider) {
        return provider instanceof s_2 ? (s_2) provider : new s_2(provider);
    }

    @Override
    public synchronized Object a() {
        if (provider != null) {
            value = provider.a();
            provider = null;
        }
        return value;
    }
}
