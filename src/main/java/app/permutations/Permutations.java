package app.permutations;

import java.security.SecureRandom;
import java.util.Random;

/**
 * Helpers for ordering items by permutation index: factorials[k] is k! for k from 0 to 20 (the
 * largest that fits a long), and random shuffles lists too long for an index.
 */
public final class Permutations {
    public static final Random random = new SecureRandom();
    public static final long[] factorials = new long[21];

    static {
        factorials[0] = 1L;
        for (int k = 1; k < factorials.length; k++) {
            factorials[k] = factorials[k - 1] * k;
        }
    }

    private Permutations() {
    }
}
