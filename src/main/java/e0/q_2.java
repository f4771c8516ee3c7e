package e0;

import java.util.Iterator;

/** Small string and iteration helpers. */
public final class q_2 {
    private q_2() {
    }

    /** The text wrapped in prefix and suffix: d(';', "L", "a/B") gives "La/B;". */
    public static String d(char suffix, String prefix, String text) {
        return prefix + text + suffix;
    }

    /** The failure for an element that no handler here can take (the next one of the iterator). */
    public static RuntimeException c(Iterator<?> iterator) {
        return new UnsupportedOperationException("Unexpected element: " + iterator.next());
    }
}
