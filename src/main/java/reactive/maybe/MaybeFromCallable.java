package reactive.maybe;

import java.util.concurrent.Callable;

import app.functions.Observer;
import reactive.Observable;

/**
 * Calls the task for each observer: a non-null result is the one value, a null result means an
 * empty stream, and a throwing task fails it.
 */
public final class MaybeFromCallable extends Observable {
    public final Callable<?> task;

    public MaybeFromCallable(Callable<?> task) {
        this.task = task;
    }

    @Override
    protected void subscribeActual(Observer observer) {
        Object result;
        try {
            result = task.call();
        } catch (Throwable error) {
            Observable.error(error).subscribe(observer);
            return;
        }
        Observable.fromNullable(result).subscribe(observer);
    }
}
