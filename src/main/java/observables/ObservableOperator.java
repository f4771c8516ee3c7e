/*
 * Applies one operator to the wrapped source, chosen by the argument's runtime type on each
 * subscribe: a Java predicate filters, an Rx predicate filters too, and anything else maps each
 * item through Values.apply.
 */
package observables;

import java.util.function.Predicate;

import app.functions.Observer;
import app.reactive.ops.Values;
import reactive.Observable;

/**
 * One operator over a source stream (kind 1): each item goes through the argument; a predicate
 * keeps the items that pass it, a function maps each item.
 */
public final class ObservableOperator extends Observable {
    public final Object source;
    public final Object argument;
    public final int kind;

    public ObservableOperator(Object source, Object argument, int kind) {
        this.source = source;
        this.argument = argument;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void subscribeActual(Observer observer) {
        Observable upstream = Observable.wrap(source);
        // The Java predicate is checked first, so an object implementing both predicate types is
        // used through its Java test.
        if (argument instanceof Predicate) {
            upstream.filter((Predicate<Object>) argument).subscribe(observer);
        } else if (argument instanceof io.reactivex.rxjava3.functions.Predicate) {
            io.reactivex.rxjava3.functions.Predicate<Object> test = (io.reactivex.rxjava3.functions.Predicate<Object>) argument;
            upstream.filter(value -> {
                try {
                    return test.test(value);
                } catch (RuntimeException | Error e) {
                    throw e;
                } catch (Throwable e) {
                    throw new RuntimeException(e);
                }
            }).subscribe(observer);
        } else {
            // A null argument also lands here, since instanceof is false for null.
            upstream.map(value -> Values.apply(argument, value)).subscribe(observer);
        }
    }
}
