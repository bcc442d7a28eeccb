/*
 * Empty marker interface that declares no methods.
 */
package ad.bridge;

public interface ViewMarker {
}
