package jx;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import app.country.CountryRegistry;
import kotlin.jvm.functions.Function0;

/**
 * Lazy factories of the phone-code data, chosen by kind: 6 builds the country registry, 16 the
 * empty phone-code cache.
 */
public final class b_2 implements Function0<Object> {
    public final int kind;

    public b_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 6: {
                // Every ISO region gets an entry; 0 means no flag image (the app ships none).
                Map<String, Integer> flags = new HashMap<>();
                for (String region : Locale.getISOCountries()) {
                    flags.put(region, 0);
                }
                return new CountryRegistry(flags);
            }
            case 16:
                return new LinkedHashMap<Object, Object>();
            default:
                return null;
        }
    }
}
