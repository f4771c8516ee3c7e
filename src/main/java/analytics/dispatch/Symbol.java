package analytics.dispatch;

import java.util.Collections;
import java.util.Iterator;

/** A value of the tag runtime. Each kind of value names the native methods it exposes. */
public abstract class Symbol {

    /** The wrapped Java value. */
    public abstract Object getValue();

    public boolean hasNativeMethod(String name) {
        return false;
    }

    public ResultResolver getNativeMethod(String name) {
        throw new IllegalStateException("Native Method " + name + " is not defined for type " + getClass().getSimpleName() + ".");
    }

    /** The property names a for-in loop visits; none unless a kind says otherwise. */
    public Iterator iterator() {
        return defaultIterator();
    }

    protected final Iterator defaultIterator() {
        return Collections.emptyIterator();
    }
}
