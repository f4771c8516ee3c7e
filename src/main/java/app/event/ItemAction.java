/*
 * Two actions, EXIT and ITEM_SELECTED, at ordinals zero and one.
 */
package app.event;

public enum ItemAction {
    EXIT,
    ITEM_SELECTED,
}
