package vn;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Small collection and text helpers used from Kotlin code. */
public final class a_2 {
    private a_2() {
    }

    /** Whether the text is empty or only whitespace. */
    public static boolean x(CharSequence text) {
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isWhitespace(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /** Each item passed through the transform, in order. */
    public static List<Object> i(Iterable<?> items, Function1<Object, ?> transform) {
        List<Object> result = new ArrayList<>();
        for (Object item : items) {
            result.add(transform.invoke(item));
        }
        return result;
    }

    /** The items for which the predicate answers true, in order. */
    public static List<Object> D(Iterable<?> items, Function1<Object, Boolean> predicate) {
        List<Object> result = new ArrayList<>();
        for (Object item : items) {
            if (Boolean.TRUE.equals(predicate.invoke(item))) {
                result.add(item);
            }
        }
        return result;
    }

    /** The value, or a fresh one from the factory when it is null. */
    public static Object s(Object value, Function0<?> factory) {
        return value != null ? value : factory.invoke();
    }
}
