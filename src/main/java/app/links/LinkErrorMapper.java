package app.links;

import java.util.function.Function;

/** Kind 0: a link that failed to open gives the FAILED status instead of the error. */
public final class LinkErrorMapper implements Function<Object, Object> {
    public final int kind;

    public LinkErrorMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object error) {
        return StatusCode.FAILED;
    }
}
