package metadata;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** The extra key/value details of a resource, as given; read-only. */
public final class Metadata {
    public final Map<String, String> values;

    public Metadata(Map<String, String> values) {
        this.values = Collections.unmodifiableMap(new LinkedHashMap<>(values));
    }
}
