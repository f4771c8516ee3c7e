/*
 * Turns Java values into runtime symbols and symbols into text, formats locales as lowercase tags,
 * and logs runtime errors under one Android log tag.
 */
package analytics.dispatch;

import android.util.Log;

import java.util.Locale;

/** Conversions between Java values and runtime symbols, and the runtime's log. */
public final class SymbolUtils {

    private SymbolUtils() {
    }

    public static Symbol toSymbol(Object value) {
        if (value == null) {
            return ConstantSymbol.NULL;
        }
        // Values that are already symbols pass through unchanged, so converting twice is harmless.
        if (value instanceof Symbol) {
            return (Symbol) value;
        }
        if (value instanceof Boolean) {
            return new BooleanWrapper((Boolean) value);
        }
        if (value instanceof Number) {
            return new DoubleWrapper(((Number) value).doubleValue());
        }
        if (value instanceof String) {
            return new StringSymbol((String) value);
        }
        // Any other object is wrapped in an anonymous symbol that returns it as its value and
        // prints with the object's own toString.
        Object held = value;
        return new Symbol() {
            @Override
            public Object getValue() {
                return held;
            }

            @Override
            public String toString() {
                return held.toString();
            }
        };
    }

    public static String asString(Symbol symbol) {
        // A null symbol gives "null"; any other gives its toString, so a StringSymbol yields its
        // raw text.
        return String.valueOf(symbol);
    }

    /** The locale as a language tag, such as "en-US". */
    public static String localeTag(Locale locale) {
        if (locale == null) {
            return null;
        }
        String language = locale.getLanguage();
        if (language.isEmpty()) {
            return null;
        }
        String country = locale.getCountry();
        // Locale("en", "US") gives "en-us" because the country is lowercased too; with no country
        // only the language is returned.
        return country.isEmpty() ? language.toLowerCase(Locale.ROOT)
                : language.toLowerCase(Locale.ROOT) + "-" + country.toLowerCase(Locale.ROOT);
    }

    public static void logError(String message) {
        Log.e("GoogleTagManager", message);
    }
}
