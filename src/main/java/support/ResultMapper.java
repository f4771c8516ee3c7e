package support;

import java.util.Optional;

/**
 * Maps the value of a cached load. Kind 5 unwraps a loaded Optional to its value (null when it is
 * empty); any other value, and every other kind, goes on unchanged.
 */
public final class ResultMapper implements z50.i_2 {
    public final int kind;

    public ResultMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply_2(Object value) {
        if (kind == 5 && value instanceof Optional) {
            return ((Optional<?>) value).orElse(null);
        }
        return value;
    }
}
