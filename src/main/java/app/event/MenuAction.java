/*
 * Two menu actions, selecting an item and toggling the menu, with no EXIT constant.
 */
package app.event;

public enum MenuAction {
    SELECT_MENU_ITEM,
    TOGGLE_MENU,
}
