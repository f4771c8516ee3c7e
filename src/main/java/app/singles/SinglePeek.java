package app.singles;

import java.util.function.Consumer;

import io.reactivex.rxjava3.core.SingleObserver;
import reactive.Single;

/** The source Single, with the consumer shown its error (kind 1) or its value (the other kinds) first. */
public final class SinglePeek extends Single<Object> {

    public final Single<?> source;
    public final Object consumer;
    public final int kind;

    public SinglePeek(Single<?> source, Object consumer, int kind) {
        this.source = source;
        this.consumer = consumer;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(SingleObserver observer) {
        Consumer callback = (Consumer) consumer;
        (kind == 1 ? source.doOnError(callback) : source.doOnSuccess(callback)).subscribe(observer);
    }
}
