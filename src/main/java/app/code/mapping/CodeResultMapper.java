package app.code.mapping;

import java.util.function.BiFunction;

import app.ui.model.BasicEvent;

/** Kind 7: pairs a route of the code screen with its payload into the event the binder sends. */
public final class CodeResultMapper implements BiFunction<Object, Object, Object> {
    public final int kind;

    public CodeResultMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object route, Object payload) {
        return new BasicEvent((Enum<?>) route, payload);
    }
}
