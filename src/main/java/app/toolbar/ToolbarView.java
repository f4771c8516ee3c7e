package app.toolbar;

/**
 * A screen's toolbar: the icon shown in it and the color of that icon. Implementations override
 * setContent and setContentColor; the other names delegate to them.
 */
public interface ToolbarView {
    void setContent(Object icon);

    void setContentColor(int color);

    default void setValue(Object icon) {
        setContent(icon);
    }

    default void setColor(int color) {
        setContentColor(color);
    }
}
