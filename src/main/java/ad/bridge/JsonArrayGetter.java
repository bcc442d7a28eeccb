/*
 * Reads the element at a given index from a fixed JSONArray, accepting the index as any Number.
 */
package ad.bridge;

import org.json.JSONArray;
import org.json.JSONException;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class JsonArrayGetter extends Lambda implements Function1 {
    public final JSONArray array;

    public JsonArrayGetter(JSONArray array) {
        super(1);
        this.array = array;
    }

    @Override
    public Object invoke(Object obj) {
        try {
            // A non-Number argument throws ClassCastException; a Double such as 2.7 is truncated
            // to index 2.
            return this.array.get(((Number) obj).intValue());
        } catch (JSONException e) {
            // A JSONException, such as for an out-of-range index, escapes unchanged even though
            // invoke declares no checked exceptions.
            throw sneakyThrow(e);
        }
    }

    // Rethrows the checked exception unchanged through the unchecked invoke signature
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
