package app.util;

import kotlin.Pair;

/**
 * Builds Kotlin pairs, as map entries for Kotlin map builders.
 */
public final class Pairs {
    private Pairs() {
    }

    public static <A, B> Pair<A, B> of(A first, B second) {
        return new Pair<>(first, second);
    }
}
