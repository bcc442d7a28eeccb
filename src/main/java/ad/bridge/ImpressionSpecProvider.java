/*
 * Supplies a g3_2 value on request through a single getter.
 */
package ad.bridge;

public interface ImpressionSpecProvider {
    com.chartboost.sdk.impl.g3_2 getRequestInfo();
}
