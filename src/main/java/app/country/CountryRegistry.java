package app.country;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Country data shared by the phone-code pickers: the flag image of each region code, and a cache
 * of country names for one display locale (displayLocale; the cache is cleared when it changes).
 * instance is created lazily by its first user.
 */
public final class CountryRegistry {
    public static CountryRegistry instance;
    /** Country names by region code, valid for displayLocale only. */
    public static final HashMap<String, String> displayNames = new HashMap<>();
    public static Locale displayLocale;

    /** Flag image resource by region code. */
    public final Map<String, Integer> flags;

    public CountryRegistry(Map<String, Integer> flags) {
        this.flags = flags;
    }
}
