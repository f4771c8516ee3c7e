package app.util;

import java.util.function.Function;

/** A function that gives the same fixed result for any input (a fallback for a failed step). */
public final class ResultHelper implements Function {
    public final Object result;

    public ResultHelper(Object result) {
        this.result = result;
    }

    @Override
    public Object apply(Object ignored) {
        return result;
    }
}
