package singleton;

import java.util.function.Supplier;

/**
 * Log text for a text frame received on the socket: kind 1 when it is queued, kind 2 when it is
 * acknowledged as ready.
 */
public final class TextSupplier implements Supplier {
    public final String text;
    public final int kind;

    public TextSupplier(String text, int kind) {
        this.text = text;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 1:
                return "onTextReceived: " + this.text;
            default:
                return "onTextReady: " + this.text;
        }
    }
}
