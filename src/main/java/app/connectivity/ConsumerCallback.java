package app.connectivity;

import java.util.function.Consumer;

// Hands a result on to a plain consumer (kind 0: the startup state of the device).
public final class ConsumerCallback implements io.reactivex.rxjava3.functions.Consumer<Object> {
    public final Consumer consumer;
    public final int kind;

    public ConsumerCallback(Consumer consumer, int kind) {
        this.consumer = consumer;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void accept(Object value) {
        consumer.accept(value);
    }
}
