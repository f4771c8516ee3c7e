package app.results;

import java.util.HashMap;
import java.util.function.Consumer;

/**
 * Hands the result of a screen opened for a result back to whoever opened it: the opener registers
 * a handler under the request code, and the result is dispatched to it once.
 */
public final class ResultDispatcher {
    private final HashMap<Integer, Consumer<Object>> handlers = new HashMap<>();

    public synchronized void register(int requestCode, Consumer<Object> handler) {
        handlers.put(requestCode, handler);
    }

    public synchronized void unregister(int requestCode) {
        handlers.remove(requestCode);
    }

    /** Returns false when no one waits for this request code. */
    public boolean dispatch(int requestCode, Object result) {
        Consumer<Object> handler;
        synchronized (this) {
            handler = handlers.remove(requestCode);
        }
        if (handler == null) {
            return false;
        }
        handler.accept(result);
        return true;
    }
}
