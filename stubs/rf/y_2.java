// Stand-in for an internal class of Play Core's asset delivery (com.google.android.play:asset-delivery,
// not served here) under its minified name y_2: what ads/controller/ScriptCall's provider builds from an
// assetpacks.c_2, two lazy providers and a c0_2, which it keeps.
package rf;

import com.google.android.play.core.assetpacks.c_2;

import uf.s_2;

public class y_2 {
    private final c_2 packs;
    private final s_2 first;
    private final s_2 second;
    private final c0_2 other;

    public y_2(c_2 packs, s_2 first, s_2 second, c0_2 other) {
        this.packs = packs;
        this.first = first;
        this.second = second;
        this.other = other;
    }
}
