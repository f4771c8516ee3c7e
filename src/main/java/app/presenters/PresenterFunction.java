package app.presenters;

import java.util.function.Function;

import reactive.ActivityObservable;

/**
 * Kind 22: what the profile screen's contact-selector result goes on with after an error; the
 * error is handed on as it came, to the screen's error handler.
 */
public final class PresenterFunction implements Function<Object, Object> {
    public final int kind;

    public PresenterFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object error) {
        return ActivityObservable.error((Throwable) error);
    }
}
