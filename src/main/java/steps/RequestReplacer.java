package steps;

import java.util.function.Function;

/**
 * A chain step that continues with the original request whatever value it gets (the launched
 * flow's result only marks that the request may go on). The kind is kept as given.
 */
public final class RequestReplacer implements Function<Object, Object> {
    public final Object request;
    public final int kind;

    public RequestReplacer(Object request, int kind) {
        this.request = request;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        return request;
    }
}
