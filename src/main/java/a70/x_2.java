/*
 * Computes a value once with double-checked locking: getValue reads the volatile field unlocked
 * and, only while it still holds the UNSET sentinel, locks this object, rechecks, runs the
 * initializer and stores the result.
 */
package a70;

import java.io.Serializable;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/** A lazy value whose initializer runs once, under a lock, on the first getValue. */
public final class x_2 implements Lazy<Object>, Serializable {
    /**
     * A private sentinel, so a null result still counts as initialized.
     */
    private static final Object UNSET = new Object();

    private Function0<?> initializer;
    private volatile Object value = UNSET;

    public x_2(Function0<?> initializer) {
        this.initializer = initializer;
    }

    @Override
    public Object getValue() {
        Object current = value;
        if (current != UNSET) {
            return current;
        }
        synchronized (this) {
            // Another thread may have stored the value while this one waited for the lock.
            if (value == UNSET) {
                value = initializer.invoke();
                initializer = null;
            }
            return value;
        }
    }

    @Override
    public boolean isInitialized() {
        return value != UNSET;
    }

    @Override
    public String toString() {
        return isInitialized() ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
