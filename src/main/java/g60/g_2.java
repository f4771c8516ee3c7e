package g60;

import app.functions.Observer;
import app.observables.ToObservable;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import maybeops.Handlers;
import org.reactivestreams.Publisher;
import reactive.Observable;

/**
 * A stream that subscribes to its source again as its handler says (RxJava's retryWhen): the
 * handler gets the Flowable of the source's failures and answers with a Flowable whose every value
 * means "subscribe again"; when that answer fails or completes, so does this stream.
 */
public final class g_2 extends Observable {
    public final Object source;
    public final Object handler;

    public g_2(Object source, Object handler) {
        this.source = source;
        this.handler = handler;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void subscribeActual(Observer observer) {
        new ToObservable(io.reactivex.rxjava3.core.Observable.wrap(Handlers.stream(source))
                .toFlowable(BackpressureStrategy.BUFFER)
                .retryWhen(errors -> (Publisher<Object>) Handlers.function(handler).apply(errors)))
                .subscribe(observer);
    }
}
