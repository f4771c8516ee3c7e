package app.quotes;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/** The prices quoted for a ride, one per service class. */
public final class PriceQuotes {
    public final Map<Object, Object> prices = new LinkedHashMap<>();

    /** The quoted prices of the given service classes (all of them when services is null), by class. */
    public HashMap<Object, Object> forServices(Set<?> services) {
        HashMap<Object, Object> result = new HashMap<>();
        for (Map.Entry<Object, Object> entry : prices.entrySet()) {
            if (services == null || services.contains(entry.getKey())) {
                result.put(entry.getKey(), entry.getValue());
            }
        }
        return result;
    }
}
