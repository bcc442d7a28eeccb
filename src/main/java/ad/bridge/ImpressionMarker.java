package ad.bridge;

/**
 * Interface with no methods, so implementing it only marks a type.
 */
public interface ImpressionMarker {
}
