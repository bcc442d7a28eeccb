package image;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ImageRegistry {

    /** Loads in flight, by url. The url may be null. */
    public static final Map<String, RegistryEntry> targets = Collections.synchronizedMap(new HashMap<>());

    private ImageRegistry() {
    }
}
