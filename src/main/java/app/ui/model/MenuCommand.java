package app.ui.model;

/**
 * Commands from the menu presenter to its view.
 */
public enum MenuCommand {
    SET_MENU_ITEMS
}
