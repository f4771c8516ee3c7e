package app.dispatch8;

import app.callbacks.ValidationService;
import app.data2.MultiTypeCallback;

public final class StateHolder {
    public final v60.b_2 first;
    public final v60.b_2 second;
    public final ValidationService source;
    /** Whether the FE controller is active; nothing in this version reports it (the menu starts it as false). */
    public final v60.b_2 active = v60.b_2.H();

    /**
     * Both subjects are created before subscribing. The callback holds this and could run as soon
     * as results.c is called.
     */
    public StateHolder(ValidationService source) {
        a60.d_2 disposables = new a60.d_2(1);
        this.first = v60.b_2.H();
        this.second = v60.b_2.H();
        this.source = source;
        w50.l results = (app.streams.Stream2) source.results;
        MultiTypeCallback callback = new MultiTypeCallback(this, 29);
        app.errors.ErrorConsumer onError = b60.f_2.e;
        results.getClass();
        observers.CallbackObserver observer = new observers.CallbackObserver(callback, onError);
        results.c(observer);
        disposables.c(observer);
    }
}
