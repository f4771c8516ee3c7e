package instrumentation;

/**
 * Registered with the gate keeper loader by the instrument manager; run once the gate keepers are
 * loaded. The crash, error and ANR reports are enabled by their own feature checks, so it has no work
 * of its own.
 */
public final class InstrumentCallback implements Runnable {
    @Override
    public void run() {
    }
}
