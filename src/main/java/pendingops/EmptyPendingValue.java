/*
 * Completes every subscriber at once with no value; one shared INSTANCE serves all of them.
 */
package pendingops;

import app.functions.Observer;
import reactive.Observable;
import x50.Disposable;

/** A value that never comes: completes at once without emitting. */
public final class EmptyPendingValue extends Observable {
    public static final EmptyPendingValue INSTANCE = new EmptyPendingValue();

    private EmptyPendingValue() {
    }

    @Override
    protected void subscribeActual(Observer observer) {
        // onSubscribe comes before onComplete, as the observer protocol requires; the handle
        // reports itself already disposed because nothing is left to cancel.
        observer.onSubscribe(new Disposable() {
            @Override
            public void dispose() {
            }

            @Override
            public boolean isDisposed() {
                return true;
            }
        });
        observer.onComplete();
    }
}
