package app.admob;

/**
 * Provides the version for the APS Custom Event Adapter.
 */
public final class AdapterVersion
{
    /**
     * Returns the version for the APS Custom Event Adapter.
     *
     * @return The version of APS Custom Event Adapter for AdMob
     */
    public static String getVersion() {
        // Fixed adapter version; unrelated to the "2.0" server-parameter value the loaders
        // require.
        return "3.0.2";
    }
}
