package app.common;

import java.util.function.Function;
import reactive.Completable;

/** A function picked by kind: 23 lets a resolved pickup waypoint go on at once (a completed step). */
public final class IndexedFunction implements Function<Object, Object> {
    public final int kind;

    public IndexedFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        return Completable.complete();
    }
}
