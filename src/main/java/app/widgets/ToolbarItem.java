package app.widgets;

import app.media.ImageSource;

/** A toolbar-like row of a screen: a leading icon, a text, and whether it is shown. */
public interface ToolbarItem {
    void setLeading(ImageSource icon);

    void setText(String text);

    void setVisible(boolean visible);
}
