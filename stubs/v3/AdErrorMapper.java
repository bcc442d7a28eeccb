/*
 * Stand-in for the error converter of the mediation adapter (not served here) under the minified
 * package v3: a(error) turns the ad network's show error into the mediation SDK's AdError, keeping its
 * description as the message.
 */
package v3;

import com.google.android.gms.ads.AdError;

public class AdErrorMapper {
    public static final String DOMAIN = "com.yandex.mobile.ads";

    public AdError a(com.yandex.mobile.ads.common.AdError error) {
        return new AdError(0, error.getDescription(), DOMAIN);
    }
}
