package app.map;

/**
 * Maps the value of a single step, by kind. Kind 2: the outcome of opening a link (the status the
 * link step gave) goes on as it is; a failure is turned into StatusCode.FAILED after it.
 */
public final class SingleMapper implements z50.i_2 {
    public final int kind;

    public SingleMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply_2(Object value) {
        return value;
    }
}
