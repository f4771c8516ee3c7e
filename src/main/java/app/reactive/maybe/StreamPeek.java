package app.reactive.maybe;

import app.functions.Observer;
import reactive.Observable;

/**
 * The source's values unchanged, each first shown to the consumer (a java.util.function or RxJava
 * consumer). A failing consumer ends the stream with its error. The kind is kept as given.
 */
public final class StreamPeek extends Observable {
    public final Object source;
    public final Object consumer;
    public final int kind;

    public StreamPeek(Object source, Object consumer, int kind) {
        this.source = source;
        this.consumer = consumer;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(Observer observer) {
        Observable.wrap(source).doOnNext(this::show).subscribe(observer);
    }

    @SuppressWarnings("unchecked")
    private void show(Object value) {
        if (consumer instanceof java.util.function.Consumer) {
            ((java.util.function.Consumer<Object>) consumer).accept(value);
            return;
        }
        try {
            ((io.reactivex.rxjava3.functions.Consumer<Object>) consumer).accept(value);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            throw new RuntimeException(e);
        }
    }
}
