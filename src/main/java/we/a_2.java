package we;

import java.security.SecureRandom;

/** Secure randomness: a gives each thread its own SecureRandom. */
public final class a_2 {
    public static final ThreadLocal<SecureRandom> a = ThreadLocal.withInitial(() -> {
        SecureRandom random = new SecureRandom();
        random.nextLong();
        return random;
    });

    private a_2() {
    }
}
