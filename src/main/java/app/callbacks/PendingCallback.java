package app.callbacks;

/** A step posted to a handler to run later; it can be taken back before it runs. */
public interface PendingCallback extends Runnable {
}
