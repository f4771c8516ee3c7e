package app.consumers;

import functions.Consumer;

/**
 * A Consumer that ignores what it is given, for streams whose items need no handling.
 */
public final class EmptyConsumer implements Consumer<Object>, ValueCallback {
    @Override
    public void accept(Object value) {
    }

    @Override
    public String toString() {
        return "EmptyConsumer";
    }
}
