package tracking;

import java.util.LinkedHashMap;

/** The parameters of a country code choice event: the region chosen, where from, and the screen. */
public final class CountryCodeParams extends LinkedHashMap<String, Object> {
    public CountryCodeParams(Object regionCode, Object eventSource, Object source) {
        put("region_code", regionCode);
        put("event_source", eventSource);
        put("source", source);
    }
}
