/*
 * Two actions, EXIT and TIPS_SELECTED, in that ordinal order.
 */
package app.event;

public enum TipsAction {
    EXIT,
    TIPS_SELECTED,
}
