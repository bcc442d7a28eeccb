/*
 * Class with no state or behavior beyond a public no-argument constructor.
 */
package ad.bridge;

public class EmptyHolder {
    public EmptyHolder() {}
}
