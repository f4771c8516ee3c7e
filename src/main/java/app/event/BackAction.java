/*
 * Action enum with one constant, EXIT, and nothing else.
 */
package app.event;

public enum BackAction {
    EXIT,
}
