package app.rxutil;

import app.values.StreamUtils;
import reactive.ActivityObservable;
import subjects.ValueSubject;

/** Reads the current value of a value stream outside a subscription. */
public final class RxValues {
    private RxValues() {
    }

    /**
     * The value a ValueSubject holds, or the value another stream emits at once on subscription;
     * null when there is none.
     */
    public static Object valueOf(Object stream) {
        if (stream instanceof ValueSubject) {
            return ((ValueSubject) stream).getValue();
        }
        if (stream instanceof ActivityObservable) {
            return StreamUtils.firstOrNull((ActivityObservable) stream);
        }
        return null;
    }
}
