package ui.views;

import app.view.ValueView;

/**
 * A panel with a header image and two values, and an action run when it is tapped: a ViewSet (the
 * map pickers' info card) whose image and texts are the header and the two values.
 */
public interface PanelView extends widget.ViewSet {
    void setAction(Runnable action);

    ImageValueWidget header();

    ValueView primary();

    ValueView secondary();

    @Override
    default ImageValueWidget getImageWidget() {
        return header();
    }

    @Override
    default ValueView getListWidget() {
        return primary();
    }

    @Override
    default ValueView getDetailWidget() {
        return secondary();
    }
}
