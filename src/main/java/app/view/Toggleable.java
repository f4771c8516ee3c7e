package app.view;

/**
 * A part of a screen that the presenter can show, hide, enable and disable.
 */
public interface Toggleable {
    void setEnabled(boolean enabled);

    void setVisible(boolean visible);

    /** The accessibility description; parts without one ignore it. */
    default void setDescription(String description) {
    }
}
