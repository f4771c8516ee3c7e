package device;

import java.util.List;
import java.util.function.Consumer;

/**
 * Appends each value it gets to the list. The kind only tells the call sites apart.
 */
public final class ListAdder implements Consumer<Object> {
    public final int kind;
    public final List<Object> list;

    @SuppressWarnings("unchecked")
    public ListAdder(int kind, List list) {
        this.kind = kind;
        this.list = list;
    }

    @Override
    public void accept(Object value) {
        list.add(value);
    }
}
