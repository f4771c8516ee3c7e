package app.index;

import java.util.function.Consumer;
import java.util.function.Function;

import app.activity.ActivityUpdateStream;

/**
 * A step of a result stream with its target, picked by kind: 25 logs the update that the activity
 * update stream (target) delivered; 24 (typed by the update type in target), 27 (contact links
 * result) and 7 (report sender) pass the value on unchanged.
 */
public final class IndexedHandler implements Function<Object, Object>, Consumer<Object> {
    public final Object target;
    public final int kind;

    public IndexedHandler(int kind) {
        this(null, kind);
    }

    public IndexedHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        accept(value);
        return value;
    }

    @Override
    public void accept(Object value) {
        if (kind == 25) {
            ((ActivityUpdateStream) target).getLog().debug("Activity update delivered: {}", value);
        }
    }
}
