package app.resultmapping;

import java.util.function.Function;

/**
 * Maps the result a child screen gave back to its parent, by kind (16: the other sign-up way's
 * result for the phone sign-up screen, handed on as it came).
 */
public final class ResultMappers implements Function<Object, Object> {
    public final int kind;

    public ResultMappers(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object result) {
        return result;
    }
}
