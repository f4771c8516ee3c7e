package actions;

import java.util.function.Consumer;

/**
 * Hands a value to the screen's listener when one is attached (kind 17: the destination picked). A
 * listener that takes values (a Consumer) is given it; any other listener is left alone.
 */
public final class ListenerAction implements Consumer<Object> {
    public final Object value;
    public final int kind;

    public ListenerAction(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void accept(Object listener) {
        if (listener instanceof Consumer) {
            ((Consumer<Object>) listener).accept(value);
        }
    }
}
