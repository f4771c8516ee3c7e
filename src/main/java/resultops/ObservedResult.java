package resultops;

import java.util.function.Consumer;

import app.functions.Observer;
import reactive.Observable;

/**
 * The source's stream with a callback told first (kind 2: when an observer subscribes, with the
 * subscription). The callback is a java.util.function or RxJava consumer.
 */
public final class ObservedResult extends Observable {
    public final Object source;
    public final Object callback;
    public final int kind;

    public ObservedResult(Object source, Object callback, int kind) {
        this.source = source;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void subscribeActual(Observer observer) {
        Consumer<Object> onSubscribe = value -> {
            if (callback instanceof Consumer) {
                ((Consumer<Object>) callback).accept(value);
            } else {
                try {
                    ((io.reactivex.rxjava3.functions.Consumer<Object>) callback).accept(value);
                } catch (RuntimeException | Error e) {
                    throw e;
                } catch (Throwable e) {
                    throw new RuntimeException(e);
                }
            }
        };
        Observable.wrap(source).doOnSubscribe(onSubscribe).subscribe(observer);
    }
}
