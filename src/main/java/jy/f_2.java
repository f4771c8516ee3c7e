package jy;

import java.util.function.Function;

/** Maps a value read from stored JSON, picked by kind. Kind 11 gives the value as text. */
public final class f_2 implements Function<Object, Object> {
    public final int kind;

    public f_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        return String.valueOf(value);
    }
}
