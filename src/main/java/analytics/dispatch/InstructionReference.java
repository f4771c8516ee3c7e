/*
 * Wraps a ResultResolver as a Symbol so a callable can travel as a value. getValue hands back the
 * resolver itself, and toString delegates to it. Its native-method table holds only hasOwnProperty
 * and is shared and unmodifiable; any other name throws IllegalStateException. Iteration falls
 * back to Symbol's defaultIterator.
 */
package analytics.dispatch;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import app.fare2.RideUtils;

public final class InstructionReference extends Symbol {
    public static final Map NATIVE_METHODS;
    public final ResultResolver reference;
    
    @Override
    public final ResultResolver getNativeMethod(String str) {
        final Map map = InstructionReference.NATIVE_METHODS;
        if (map.containsKey(str)) {
            return (ResultResolver) map.get(str);
        }
        // Unknown names fail loudly rather than returning null, so callers test hasNativeMethod
        // first.
        throw new IllegalStateException(RideUtils.concat("Native Method ", str, " is not defined for type InstructionReference."));
    }
    
    @Override
    public final Object getValue() {
        return reference;
    }
    
    @Override
    public final Iterator iterator() {
        return defaultIterator();
    }
    
    @Override
    public final boolean hasNativeMethod(final String s) {
        return InstructionReference.NATIVE_METHODS.containsKey(s);
    }
    
    @Override
    public final String toString() {
        return reference.toString();
    }
    
    static {
        final HashMap hashMap = new HashMap();
        hashMap.put("hasOwnProperty", CommonMethods.HAS_OWN_PROPERTY);
        NATIVE_METHODS = Collections.unmodifiableMap((Map<?, ?>) hashMap);
    }
    
    public InstructionReference(final ResultResolver reference) {
        this.reference = reference;
    }
}
