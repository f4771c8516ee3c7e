package app.collections;

import java.util.ArrayList;
import java.util.Collection;

/** List helpers; see Lists for the function objects that map accepts. */
public final class ListUtils {

    private ListUtils() {
    }

    public static ArrayList<Object> map(Collection<?> items, Object mapper) {
        return Lists.map(items, mapper);
    }

    public static boolean isEmpty(Collection<?> items) {
        return items == null || items.isEmpty();
    }

    /** The items as a collection; an iterable that is no collection is copied into a list. */
    public static Collection<?> asCollection(Iterable<?> items) {
        if (items instanceof Collection) {
            return (Collection<?>) items;
        }
        ArrayList<Object> copy = new ArrayList<>();
        for (Object item : items) {
            copy.add(item);
        }
        return copy;
    }
}
