package core;

/**
 * Small helpers for exceptions.
 */
public final class Throwables {

    private Throwables() {
    }

    /** Records suppressed as suppressed by target, unless they are the same exception. */
    public static void addSuppressed(Throwable target, Throwable suppressed) {
        if (target != suppressed && suppressed != null) {
            target.addSuppressed(suppressed);
        }
    }
}
