// Stand-in for camera-core's OptionsBundle under its minified name z_2 (the shrunk app's copy): A is its shared empty
// bundle, here the served OptionsBundle.emptyBundle().
package androidx.camera.core.impl;

public final class z_2 {
    public static final Config A = OptionsBundle.emptyBundle();

    private z_2() {
    }
}
