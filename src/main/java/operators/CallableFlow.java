package operators;

import app.functions.Observer;
import reactive.Flow;
import reactive.Observable;
import reactive.maybe.MaybeFromCallable;

import java.util.concurrent.Callable;

/**
 * A flow that calls the task for each observer: a non-null result is its value, null means empty,
 * and a throwing task fails it.
 */
public final class CallableFlow extends Flow {
    public final Callable<?> task;

    public CallableFlow(Callable<?> task) {
        this.task = task;
    }

    @Override
    protected void subscribeActual(Observer observer) {
        Observable source = new MaybeFromCallable(task);
        source.subscribe(observer);
    }
}
