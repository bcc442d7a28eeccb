/*
 * Provides one shared one-argument function that turns a JSON object into a VerificationResource.
 * It reads the vendorKey, url and params strings, builds a URL from url, and checks that the key
 * and params are non-empty. Any exception is rethrown unchanged through sneakyThrow, so checked
 * ones escape without a throws clause.
 */
package ad.bridge;

import java.net.URL;

import org.json.JSONObject;

import app.binding.ViewBindings;

public final class VerificationParser extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final VerificationParser INSTANCE = new VerificationParser();

    public VerificationParser() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        try {
            JSONObject jSONObject = (JSONObject) obj;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(jSONObject, "resource");
            String string = jSONObject.getString("vendorKey");
            // A missing key makes getString throw JSONException, and a malformed url string makes
            // the URL constructor throw MalformedURLException.
            URL url = new URL(jSONObject.getString("url"));
            String params = jSONObject.getString("params");
            ViewBindings.checkNotEmpty(string, "VendorKey is null or empty");
            ViewBindings.checkNotNull(url, "ResourceURL is null");
            ViewBindings.checkNotEmpty(params, "VerificationParameters is null or empty");
            return new VerificationResource(string, url, params);
        } catch (Throwable thrown) {
            // The throw keyword only satisfies the compiler; sneakyThrow never returns normally.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
