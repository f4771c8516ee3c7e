package attributes;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Map;

/**
 * An immutable set of attributes keyed by AttributeKey (by identity).
 */
public final class KeyedAttributes {
    public final Map<AttributeKey, Object> data;

    public KeyedAttributes(IdentityHashMap<AttributeKey, Object> data) {
        this.data = Collections.unmodifiableMap(data);
    }

    @Override
    public String toString() {
        return data.toString();
    }
}
