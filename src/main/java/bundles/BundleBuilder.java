/*
 * Picks the typed put call for each pair from the value's runtime class, and of() gives an empty
 * Bundle.
 */
package bundles;

import android.os.Bundle;
import android.os.Parcelable;
import java.io.Serializable;
import kotlin.Pair;

/** Builds Bundles from key/value pairs. */
public final class BundleBuilder {
    private BundleBuilder() {
    }

    public static Bundle of() {
        return new Bundle();
    }

    /** One entry per pair; a value of an unsupported type throws IllegalArgumentException. */
    @SafeVarargs
    public static Bundle fromPairs(Pair<String, ?>... pairs) {
        // Sizing the Bundle by the pair count means it does not have to regrow; for a duplicate
        // key, the later pair's value replaces the earlier one.
        Bundle bundle = new Bundle(pairs.length);
        for (Pair<String, ?> pair : pairs) {
            String key = pair.getFirst();
            Object value = pair.getSecond();
            // The checks run in order, so a Bundle goes through putBundle and not as a Parcelable,
            // and Strings or boxed numbers never reach the Serializable branch; a null value is
            // stored as a null String.
            if (value == null) bundle.putString(key, null);
            else if (value instanceof String) bundle.putString(key, (String) value);
            else if (value instanceof Integer) bundle.putInt(key, (Integer) value);
            else if (value instanceof Long) bundle.putLong(key, (Long) value);
            else if (value instanceof Boolean) bundle.putBoolean(key, (Boolean) value);
            else if (value instanceof Double) bundle.putDouble(key, (Double) value);
            else if (value instanceof Float) bundle.putFloat(key, (Float) value);
            else if (value instanceof Bundle) bundle.putBundle(key, (Bundle) value);
            else if (value instanceof Parcelable) bundle.putParcelable(key, (Parcelable) value);
            else if (value instanceof Serializable) bundle.putSerializable(key, (Serializable) value);
            else throw new IllegalArgumentException("Illegal value type " + value.getClass().getCanonicalName() + " for key \"" + key + "\"");
        }
        return bundle;
    }
}
