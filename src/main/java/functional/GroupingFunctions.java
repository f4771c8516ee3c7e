package functional;

import java.util.ArrayList;
import java.util.Map;
import java.util.function.Function;

/**
 * Functions that group items by key: kind 11 makes the empty list of a new group (for
 * computeIfAbsent), kind 10 turns a group's map entry into the group's items.
 */
public final class GroupingFunctions implements Function<Object, Object> {
    public final int kind;

    public GroupingFunctions(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        if (kind == 11) {
            return new ArrayList<>();
        }
        return value instanceof Map.Entry ? ((Map.Entry<?, ?>) value).getValue() : value;
    }
}
