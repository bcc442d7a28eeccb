// Stand-in for R8's shared enum-unboxing helper that the shrunk app placed under the minified name
// androidx.camera.core.g_2 (not part of any served camera-core): an unboxed enum value is its ordinal
// plus one, and m(value) gives back the ordinal (log/nodes/LogMediaNode).
package androidx.camera.core;

public final class g_2 {

    private g_2() {
    }

    public static int m(int value) {
        return value - 1;
    }
}
