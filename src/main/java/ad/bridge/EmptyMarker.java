package ad.bridge;

/**
 * Class with no fields or methods beyond a public no-argument constructor.
 */
public class EmptyMarker {
    public EmptyMarker() {

    }
}
