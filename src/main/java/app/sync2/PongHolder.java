/*
 * Holds a pong time in a volatile field so a write on one thread is visible to readers on others.
 */
package app.sync2;

public final class PongHolder {
    public volatile Long pongTime;
}
