package hashing;

import java.util.Objects;

/**
 * One step of a field-by-field hash code: adds the value's hash to the running hash and scales
 * the sum by the multiplier.
 */
public final class Hashes {

    private Hashes() {
    }

    public static int mix(int hash, int multiplier, Object value) {
        return (hash + Objects.hashCode(value)) * multiplier;
    }
}
