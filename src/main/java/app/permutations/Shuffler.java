package app.permutations;

import java.math.BigInteger;

/**
 * State of a linear congruential generator that picks permutation indexes: each step sets current
 * to (current * MULTIPLIER + INCREMENT) mod modulus; steps above limit are skipped, and after
 * modulus steps the sequence restarts from seed. The owner advances it.
 */
public final class Shuffler {
    public static final BigInteger MULTIPLIER = BigInteger.valueOf(6364136223846793005L);
    public static final BigInteger INCREMENT = BigInteger.valueOf(1442695040888963407L);

    public final BigInteger seed;
    public final BigInteger modulus;
    public final BigInteger limit;
    public BigInteger current;
    public BigInteger counter = BigInteger.ZERO;

    public Shuffler(BigInteger seed, BigInteger modulus, BigInteger limit) {
        this.seed = seed;
        this.modulus = modulus;
        this.limit = limit;
        this.current = seed;
    }
}
