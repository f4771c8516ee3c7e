package app.widgets;

import java.util.function.BiConsumer;

import app.view.Toggleable;

/**
 * The part of a screen that its search and toast presenters attach to (BaseSessionHost; their
 * views are app.callbacks2.SearchRequest and MessageBarPresenter): it keeps the presenter's action
 * listener and whether it is shown and enabled.
 */
public class MessageBar implements ClickableWidget, Toggleable {
    public BiConsumer listener;
    public boolean visible;
    public boolean enabled;

    @Override
    public void setActionListener(BiConsumer listener) {
        this.listener = listener;
    }

    @Override
    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
