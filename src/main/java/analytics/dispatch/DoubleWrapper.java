/*
 * Wraps a non-null Double as a script Symbol, equal to another by value. All instances share one
 * unmodifiable native-method table with two entries, hasOwnProperty and toString. Asking
 * getNativeMethod for any other name throws IllegalStateException, so hasNativeMethod lets a
 * caller test first.
 */
package analytics.dispatch;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import app.fare2.RideUtils;

import checks.Diagnostics;

public final class DoubleWrapper extends Symbol {
    public static final Map nativeMethods;
    public final Double value;
    
    @Override
    public final ResultResolver getNativeMethod(String str) {
        final Map map = DoubleWrapper.nativeMethods;
        if (map.containsKey(str)) {
            return (ResultResolver) map.get(str);
        }
        throw new IllegalStateException(RideUtils.concat("Native Method ", str, " is not defined for type DoubleWrapper."));
    }
    
    @Override
    public final Object getValue() {
        return value;
    }
    
    @Override
    public final boolean equals(final Object o) {
        // Uses Double.equals, so NaN equals NaN while 0.0 and -0.0 are unequal.
        return this == o || (o instanceof DoubleWrapper && value.equals(((DoubleWrapper) o).value));
    }
    
    @Override
    public final boolean hasNativeMethod(final String s) {
        return nativeMethods.containsKey(s);
    }
    
    @Override
    public final String toString() {
        return value.toString();
    }
    
    static {
        final HashMap hashMap = new HashMap();
        hashMap.put("hasOwnProperty", CommonMethods.HAS_OWN_PROPERTY);
        hashMap.put("toString", new IndexedMethod(3));
        // Wrapped unmodifiable so the shared table cannot change after class initialization.
        nativeMethods = Collections.unmodifiableMap((Map<?, ?>) hashMap);
    }
    
    public DoubleWrapper(final Double value) {
        // Rejecting null keeps getValue, equals and toString from ever working on a null value.
        Diagnostics.checkNotNull(value);
        this.value = value;
    }
}
