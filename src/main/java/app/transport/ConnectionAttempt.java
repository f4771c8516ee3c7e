package app.transport;

/**
 * A connection attempt that the connection pool keeps among its pending calls until one of them
 * is verified; the others are then closed.
 */
public interface ConnectionAttempt {
}
