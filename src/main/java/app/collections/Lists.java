package app.collections;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * List helpers. The mapping functions may be any of the app's one-argument function objects (a Kotlin
 * lambda, a java.util.function.Function, or an object with a public one-argument apply, invoke, map or
 * call method); a loader is a no-argument one.
 */
public final class Lists {

    private Lists() {
    }

    public static boolean isEmpty(Collection<?> items) {
        return items == null || items.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> items) {
        return !isEmpty(items);
    }

    /** The first element, or null for a null or empty list. */
    public static Object head(List<?> items) {
        return isEmpty(items) ? null : items.get(0);
    }

    /** The element at the given place counted from the end, 1 being the last one. */
    public static Object elementFromEnd(int fromEnd, List<?> items) {
        return items.get(items.size() - fromEnd);
    }

    public static ArrayList<Object> map(Collection<?> items, Object mapper) {
        ArrayList<Object> out = new ArrayList<>(items.size());
        for (Object item : items) {
            out.add(apply(mapper, item));
        }
        return out;
    }

    public static ArrayList<Object> mapItems(Collection<?> items, Object mapper) {
        return map(items, mapper);
    }

    /** Maps every element and keeps the non-null results. */
    public static ArrayList<Object> mapNotNull(Collection<?> items, Object mapper) {
        ArrayList<Object> out = new ArrayList<>();
        for (Object item : items) {
            Object mapped = apply(mapper, item);
            if (mapped != null) {
                out.add(mapped);
            }
        }
        return out;
    }

    /** A sorted copy; the list itself is left as it is. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static ArrayList<Object> sorted(Collection<?> items, Comparator comparator) {
        ArrayList<Object> out = new ArrayList<>(items);
        out.sort(comparator);
        return out;
    }

    /** The list when it is there, else what the loader gives. */
    public static Object lazy(List<?> items, Object loader) {
        return items != null ? items : load(loader);
    }

    /** The smallest list holding the same elements: the shared empty list, a one-element list, or the list trimmed. */
    public static <T> List<T> compact(ArrayList<T> items) {
        switch (items.size()) {
            case 0:
                return Collections.emptyList();
            case 1:
                return Collections.singletonList(items.get(0));
            default:
                items.trimToSize();
                return items;
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object apply(Object fn, Object arg) {
        if (fn instanceof Function1) {
            return ((Function1) fn).invoke(arg);
        }
        if (fn instanceof java.util.function.Function) {
            return ((java.util.function.Function) fn).apply(arg);
        }
        return invoke(fn, 1, arg);
    }

    private static Object load(Object fn) {
        if (fn instanceof Function0) {
            return ((Function0<?>) fn).invoke();
        }
        if (fn instanceof java.util.function.Supplier) {
            return ((java.util.function.Supplier<?>) fn).get();
        }
        return invoke(fn, 0, null);
    }

    private static Object invoke(Object fn, int arity, Object arg) {
        for (String name : new String[] {"apply", "invoke", "map", "call", "get"}) {
            for (Method m : fn.getClass().getMethods()) {
                if (m.getName().equals(name) && m.getParameterCount() == arity && !m.isBridge()) {
                    try {
                        return arity == 0 ? m.invoke(fn) : m.invoke(fn, arg);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException("Function failed: " + fn, e);
                    }
                }
            }
        }
        throw new IllegalArgumentException("Not a function: " + fn);
    }
}
