// Stand-in for the empty DRM session reference inside the Yandex Mobile Ads SDK player (bu.e_2).
package bu;

public final class e_2 {

    private e_2() {
    }

    /** Releasing the empty DRM session reference does nothing. */
    public static void a() {
    }
}
