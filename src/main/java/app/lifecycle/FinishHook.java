package app.lifecycle;

/** Runs when a controller finishes (just before or just after). */
public interface FinishHook extends Runnable {
    @Override
    void run();
}
