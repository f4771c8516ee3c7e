package app.work;

import java.util.function.Function;

/** Maps each value of an action source's stream to the work request it was started for (kind 0). */
public final class WorkFunction implements Function<Object, Object> {
    public final WorkRequest request;
    public final int kind;

    public WorkFunction(WorkRequest request, int kind) {
        this.request = request;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        return request;
    }
}
