/*
 * Interface for any object that produces a BuildResult from one build call.
 */
package ad.bridge;

public interface Builder {
    BuildResult build();
}
