package mapping;

import java.util.function.Function;

import reactive.ActivityObservable;

/**
 * A flatMap step bound to its owner (kind 2: AnnotationArgsVisitor.loadStream, over the values a
 * loader stream gives). The callers show no change made to the values, so each value goes on as a
 * stream of its own.
 */
public final class OwnerFunction implements Function<Object, Object> {
    public final Object owner;
    public final int kind;

    public OwnerFunction(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        return ActivityObservable.just(value);
    }
}
