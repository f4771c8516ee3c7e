package scheduling;

/** A task posted to a handler to run after a delay; removing it from the handler cancels it. */
public interface DelayedRunnable extends Runnable {
}
