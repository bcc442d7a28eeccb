/*
 * Exposes two components: an AdModel, and a loader that is built on top of that same model.
 */
package ad.bridge;

public interface AdComponents {
    AdModel getAdModel();

    com.chartboost.sdk.impl.n2_2 getAdLoader();
}
