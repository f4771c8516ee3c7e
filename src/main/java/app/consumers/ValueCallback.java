package app.consumers;

import functions.Consumer;

/**
 * A callback that takes one value; invoke is the same as accept.
 */
public interface ValueCallback extends Consumer<Object> {
    default void invoke(Object value) {
        accept(value);
    }
}
