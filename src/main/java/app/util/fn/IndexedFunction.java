package app.util.fn;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.function.Function;
import reactive.Observable;

/**
 * A function picked by kind: 3 and 4 turn a failed document lookup into no result (an empty
 * stream), so the caller goes on as if nothing were stored; 16 turns a loaded value into the list
 * the local store saves.
 */
public final class IndexedFunction implements Function<Object, Object> {
    public final int kind;

    public IndexedFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 3:
            case 4:
                return Observable.empty();
            case 16:
                return toList(value);
            default:
                return value;
        }
    }

    private static List toList(Object value) {
        if (value instanceof List) {
            return (List) value;
        }
        if (value instanceof Collection) {
            return new ArrayList((Collection) value);
        }
        if (value instanceof Optional) {
            return ((Optional<?>) value).map(Collections::singletonList).orElse(Collections.emptyList());
        }
        return value == null ? Collections.emptyList() : Collections.singletonList(value);
    }
}
