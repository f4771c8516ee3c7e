/*
 * Menu entry tags. MenuPresenter.onAction dispatches on their ordinals, so reordering them changes
 * which action a click runs.
 */
package app.presenters;

public enum MenuItemKind {
    APPEARANCE,
    GET_IN_TOUCH,
    UPDATE_AVAILABLE,
}
