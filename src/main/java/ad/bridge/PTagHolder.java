/*
 * Holds the simple class name of ApplicationComponent as a tag.
 */
package ad.bridge;

public final class PTagHolder {
    public static final String TAG = ApplicationComponent.class.getSimpleName();
}
