package handlers;

import java.util.function.Consumer;

/**
 * Side steps of the checkout flow screens' streams, by kind. Kind 8 sees each text change of the
 * promo code input before it is mapped to a code change; the change itself is handled there, so it
 * lets the text pass.
 */
public final class FlowCallback implements Consumer<Object> {
    public final Object handler;
    public final int kind;

    public FlowCallback(Object handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        // Nothing to do beyond seeing the value.
    }
}
