package app.provider2;

import java.util.function.Consumer;

import io.reactivex.rxjava3.core.SingleObserver;
import reactive.Single;

/** A request's single result; a failure is first handed to the error consumer, then passed on (kind 1). */
public final class Fetcher extends Single<Object> {
    public final Single<?> source;
    public final Object errorConsumer;
    public final int kind;

    public Fetcher(Single<?> source, Object errorConsumer, int kind) {
        this.source = source;
        this.errorConsumer = errorConsumer;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void subscribeActual(SingleObserver observer) {
        Single<?> upstream = source;
        if (errorConsumer instanceof Consumer) {
            upstream = source.doOnError((Consumer<Object>) errorConsumer);
        }
        upstream.subscribe(observer);
    }
}
