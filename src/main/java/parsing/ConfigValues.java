package parsing;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/** Reads typed values from the text values of a remote config table. */
public final class ConfigValues {
    private ConfigValues() {
    }

    /** "true"/"1" and "false"/"0" (any case); a missing or other value gives the fallback. */
    public static Boolean toBoolean(String value, Boolean fallback) {
        if (value == null) {
            return fallback;
        }
        String text = value.trim();
        if (text.equalsIgnoreCase("true") || text.equals("1")) {
            return Boolean.TRUE;
        }
        if (text.equalsIgnoreCase("false") || text.equals("0")) {
            return Boolean.FALSE;
        }
        return fallback;
    }

    /**
     * The items of a list written as text, separated by ':' or ',' (as TLS cipher and group lists
     * are), each converted; items the converter gives null for are left out. A missing value gives null.
     */
    @SuppressWarnings("unchecked")
    public static ArrayList<Object> toList(String value, Object converter) {
        if (value == null) {
            return null;
        }
        ArrayList<Object> items = new ArrayList<>();
        for (String part : value.split("[:,]")) {
            String item = part.trim();
            if (item.isEmpty()) {
                continue;
            }
            Object converted;
            if (converter instanceof Function) {
                converted = ((Function<Object, Object>) converter).apply(item);
            } else if (converter instanceof kotlin.jvm.functions.Function1) {
                converted = ((kotlin.jvm.functions.Function1<Object, Object>) converter).invoke(item);
            } else {
                converted = item;
            }
            if (converted != null) {
                items.add(converted);
            }
        }
        return items;
    }
}
