package ad.bridge;

/**
 * Holds one public mutable boolean, false until a caller sets it.
 */
public class FlagHolder {
    public boolean enabled;
}
