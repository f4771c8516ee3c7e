package presenters;

import java.util.function.Function;

/**
 * Maps a presenter's state for its view, by kind; kind 0 (the saved-place screen) hands each
 * emitted event on as it is.
 */
public final class StateMappers implements Function<Object, Object> {
    public final int kind;

    public StateMappers(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object state) {
        return state;
    }
}
