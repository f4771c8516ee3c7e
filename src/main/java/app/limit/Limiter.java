package app.limit;

import java.util.concurrent.Semaphore;

/** Lets at most the given number of callers do the guarded work at once. */
public final class Limiter extends Semaphore {
    public Limiter(int permits) {
        super(permits);
    }
}
