package p9;

import java.util.Optional;

/**
 * A stream step on optional values, by kind: 4 tests whether the Optional holds a value, 5 takes the value out
 * of it.
 */
public final class a_2 implements z50.j_2, z50.i_2 {
    public final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(Object t) {
        return ((Optional<?>) t).isPresent();
    }

    @Override
    public Object apply_2(Object t) {
        return ((Optional<?>) t).get();
    }
}
