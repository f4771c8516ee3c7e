/*
 * A two-valued state, OPEN or CLOSED, with no attached data.
 */
package app.api;

public enum OpenClosedState {
    OPEN,
    CLOSED;
}
