/*
 * Action enum holding a single constant, EXIT, at ordinal zero.
 */
package app.event;

public enum CloseAction {
    EXIT,
}
