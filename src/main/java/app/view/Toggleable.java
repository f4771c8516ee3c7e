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

    /** Shows or hides the part's progress; parts without one ignore it. */
    default void setLoading(boolean loading) {
    }

    /** Marks the part active (highlighted); parts without that state ignore it. */
    default void setActive(boolean active) {
    }
}
