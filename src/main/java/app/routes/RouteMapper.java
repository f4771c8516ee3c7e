package app.routes;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.function.Function;

/**
 * Kind 0: turns a directions result into the list of routes the route callbacks take: a
 * collection is handed on as a list, a single route becomes a list of it, nothing an empty list.
 */
public final class RouteMapper implements Function<Object, Object> {
    public final int kind;

    public RouteMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object result) {
        if (result == null) {
            return Collections.EMPTY_LIST;
        }
        if (result instanceof List) {
            return result;
        }
        if (result instanceof Collection) {
            return new ArrayList<Object>((Collection<?>) result);
        }
        return Collections.singletonList(result);
    }
}
