package app.util3;

import java.util.function.Supplier;

/** A value made by the supplier on the first get, once, and kept. Thread-safe. */
public final class Lazy implements Supplier {
    private Supplier supplier;
    private volatile boolean done;
    private Object value;

    public Lazy(Supplier supplier) {
        this.supplier = supplier;
    }

    @Override
    public Object get() {
        if (!done) {
            synchronized (this) {
                if (!done) {
                    value = supplier.get();
                    supplier = null;
                    done = true;
                }
            }
        }
        return value;
    }

    public Object getValue() {
        return get();
    }
}
