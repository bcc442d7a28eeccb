// Stand-in for the Chartboost SDK's internal ad load result (not served here), as ad/bridge's cache
// load handlers read it: the loaded ad unit, or the error that stopped the load.
package ad.bridge;

public class LoadResult {
    public final com.chartboost.sdk.impl.f2_2 adResponse;
    public final Error error;

    public LoadResult(com.chartboost.sdk.impl.f2_2 adResponse, Error error) {
        this.adResponse = adResponse;
        this.error = error;
    }

    /** Why a load failed. */
    public static class Error {
        public final String errorDesc;

        public Error(String errorDesc) {
            this.errorDesc = errorDesc;
        }
    }
}
