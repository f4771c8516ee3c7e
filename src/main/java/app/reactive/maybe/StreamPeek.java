package app.reactive.maybe;

import app.functions.Observer;
import reactive.Observable;
import reactive.Single;

/**
 * Kind 2: each of the source's values mapped by the function (a java.util.function or RxJava
 * function) to a Single, whose value goes on in its place (the order screen's wallet check asks the
 * wallet API with it). Other kinds: the source's values unchanged, each first shown to the consumer
 * (a java.util.function or RxJava consumer). A failing consumer or function ends the stream with its error.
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
        if (kind == 2) {
            Observable.wrap(source).flatMap(value -> ((Single<?>) map(value)).toObservable()).subscribe(observer);
            return;
        }
        Observable.wrap(source).doOnNext(this::show).subscribe(observer);
    }

    @SuppressWarnings("unchecked")
    private Object map(Object value) {
        if (consumer instanceof java.util.function.Function) {
            return ((java.util.function.Function<Object, Object>) consumer).apply(value);
        }
        try {
            return ((io.reactivex.rxjava3.functions.Function<Object, Object>) consumer).apply(value);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            throw new RuntimeException(e);
        }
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
