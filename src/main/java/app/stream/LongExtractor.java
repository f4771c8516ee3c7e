package app.stream;

import java.util.function.Consumer;

import operators.Flows;
import reactive.Flow;

/**
 * Keeps a message stream's in-memory value in step with storage: kind 0 holds a value just read
 * from storage, kind 1 (on a failed read) drops the held value.
 */
public final class LongExtractor implements Consumer<Object> {
    public final MessageStream stream;
    public final int kind;

    public LongExtractor(MessageStream stream, int kind) {
        this.stream = stream;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        stream.current = kind == 0 ? Flow.flowOf(value) : Flows.EMPTY;
    }
}
