package app.state;

import java.util.function.Function;

/** A step that maps screen values on a stream, chosen by kind: 25 passes the terms checkbox's values on as they are. */
public final class StateMapper implements Function<Object, Object> {
    public final int kind;

    public StateMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        return value;
    }
}
