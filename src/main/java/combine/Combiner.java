package combine;

import java.util.List;
import java.util.function.BiFunction;

import dns.LookupResult;

/**
 * Joins two results for a value it was made with, picked by kind: 8 joins the address records and
 * the ECH configuration found for a host (value) into its LookupResult.
 */
public final class Combiner implements BiFunction<Object, Object, Object> {
    public final Object value;
    public final int kind;

    public Combiner(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Object apply(Object first, Object second) {
        // Kind 8; an empty answer on either side stands for "none found".
        List<?> addresses = (List<?>) first;
        byte[] echConfig = (byte[]) second;
        return new LookupResult((String) value, addresses,
                echConfig != null && echConfig.length > 0 ? echConfig : null);
    }
}
