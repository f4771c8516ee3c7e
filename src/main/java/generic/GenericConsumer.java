package generic;

import java.util.function.Consumer;

/** A step that sees each value of a stream on its way (kind 21: the main screen's map objects); it keeps the last one. */
public final class GenericConsumer implements Consumer<Object> {
    public final int kind;
    /** The last value seen, or null. */
    public volatile Object last;

    public GenericConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        last = value;
    }
}
