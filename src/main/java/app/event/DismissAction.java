/*
 * Action enum whose sole constant is EXIT, like CloseAction and BackAction.
 */
package app.event;

public enum DismissAction {
    EXIT,
}
