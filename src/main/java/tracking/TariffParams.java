package tracking;

import java.util.LinkedHashMap;

/** The parameters of an event about a tariff: the tariff. */
public final class TariffParams extends LinkedHashMap<String, Object> {
    public TariffParams(Object tariff, int kind) {
        put("tariff", String.valueOf(tariff));
    }
}
