// Stand-in for the Kontakt.io Android SDK's base JSON adapter (not served here) under the name
// kontakt.json.JsonAdapter: a Gson TypeAdapter whose subclasses read and write one model type.
package kontakt.json;

import com.google.gson.TypeAdapter;

public abstract class JsonAdapter extends TypeAdapter<Object> {
}
