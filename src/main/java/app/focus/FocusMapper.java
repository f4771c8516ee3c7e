package app.focus;

import java.util.function.Function;

/** Maps an input's focus change to the payload of its "focused" action; kind 23 passes the focus flag on as is. */
public final class FocusMapper implements Function<Object, Object> {
    public final int kind;

    public FocusMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object focusChange) {
        switch (kind) {
            case 23:
            default:
                return focusChange;
        }
    }
}
