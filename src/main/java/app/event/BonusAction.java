/*
 * Four bonus-screen actions: exit, skip, select a bonus, confirm it.
 */
package app.event;

public enum BonusAction {
    EXIT,
    SKIP,
    BONUS_SELECTED,
    CONFIRM_BONUS,
}
