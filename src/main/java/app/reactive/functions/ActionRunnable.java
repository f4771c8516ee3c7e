package app.reactive.functions;

/**
 * A piece of work a stream runs as one of its actions.
 */
public interface ActionRunnable extends Runnable {
}
