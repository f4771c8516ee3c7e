/*
 * Four selection actions: exit, deselect all, done, change selection.
 */
package app.event;

public enum SelectionAction {
    EXIT,
    DESELECT_ALL,
    DONE,
    CHANGE_SELECTION,
}
