package app.stream.chain;

import java.util.function.Consumer;

import app.functions.Observer;
import maybeops.Handlers;
import reactive.Observable;

/**
 * Turns a one-value source (a Single or any stream) into a stream whose value goes through the
 * mapper, chosen by kind (1 the trips request of the map screen). peek runs a consumer on each value.
 */
public final class ChainAdapter extends Observable {
    public final Object source;
    public final Object mapper;
    public final int kind;

    public ChainAdapter(Object source, Object mapper, int kind) {
        this.source = source;
        this.mapper = mapper;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(Observer observer) {
        Object upstream = source instanceof reactive.Single ? ((reactive.Single<?>) source).toObservable() : source;
        Observable.wrap(upstream).map(Handlers.function(mapper)).subscribe(observer);
    }

    /** The stream with the consumer run on each value before it goes downstream. */
    public Observable peek(Object consumer) {
        Consumer<Object> action = Handlers.consumerOrNull(consumer);
        return doOnNext(value -> {
            if (action != null) {
                action.accept(value);
            }
        });
    }
}
