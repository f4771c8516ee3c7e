/*
 * Registers this class with Logger2 when it is loaded and holds one shared ThreadLocal for
 * per-thread values.
 */
package resource;

import java.io.Closeable;

import logging.Logger2;

public abstract class ClosableThreadLocal implements Closeable {
    public static final ThreadLocal current;

    static {
        Logger2.register(ClosableThreadLocal.class);
        current = new ThreadLocal();
    }
}
