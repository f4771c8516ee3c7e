package app.results;

import java.util.function.Function;

/** Maps a launched screen's result before the presenter takes it; kind names the screen (8: pickup time, 26: add card). */
public final class ResultLambda implements Function<Object, Object> {
    public final int kind;

    public ResultLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object result) {
        // The callers show no change to the value: it is handed on as it came.
        return result;
    }
}
