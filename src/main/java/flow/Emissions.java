package flow;

import reactive.ActivityObservable;
import reactive.Observable;

/** One-value streams for a mapping step: the computed value, or the default that stands for "nothing". */
public final class Emissions {
    private Emissions() {
    }

    public static Observable ofValue(Object value) {
        return ActivityObservable.just(value);
    }

    public static Observable ofDefault(Object defaultValue) {
        return ActivityObservable.just(defaultValue);
    }
}
