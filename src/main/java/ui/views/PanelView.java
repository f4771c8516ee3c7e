package ui.views;

import app.view.ValueView;

/**
 * A panel with a header image and two values, and an action run when it is tapped.
 */
public interface PanelView {
    void setAction(Runnable action);

    ImageValueWidget header();

    ValueView primary();

    ValueView secondary();
}
