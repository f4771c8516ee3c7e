package app.scheduling;

/**
 * Holds one component (a cache, a state adapter ...) with the kind its owner picked; DEFAULT marks
 * the default scheduling.
 */
public final class Scheduler {
    public static final Object DEFAULT = new Object();

    public final Object cache;
    public final Object state;
    public final int kind;

    public Scheduler(Object cache, int kind) {
        this.cache = cache;
        this.state = cache;
        this.kind = kind;
    }
}
