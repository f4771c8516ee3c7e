package operators;

import app.functions.Observer;
import reactive.Flow;
import reactive.Observable;

/** Shared flows: EMPTY completes at once without a value. */
public final class Flows {
    public static final Flow EMPTY = new Flow() {
        @Override
        protected void subscribeActual(Observer observer) {
            Observable.empty().subscribe(observer);
        }
    };

    private Flows() {
    }
}
