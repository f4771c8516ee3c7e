package app.ui.binding;

import app.widgets.Settings2;

/**
 * A screen's back button: the toolbar icon together with the screen's back binding (the action
 * the hardware back key runs). The action set here runs on both; enabled goes to both, while
 * visibility and the icon image are the icon's.
 */
public class BackButtonPresenter implements Settings2, widget.MainThreadExecutor, app.views.MainThreadExecutor,
        app.widgets.MainThreadExecutor {
    public final ImageWidget icon;
    public final ActionField back;

    public BackButtonPresenter(ImageWidget icon, ActionField back) {
        this.icon = icon;
        this.back = back;
    }

    @Override
    public void setAction(Runnable action) {
        if (back != null) {
            back.setAction(action);
        }
        icon.view.setOnClickListener(action == null ? null : view -> action.run());
    }

    @Override
    public void setEnabled(boolean enabled) {
        if (back != null) {
            back.setEnabled(enabled);
        }
        icon.setEnabled(enabled);
    }

    @Override
    public void setValue(Object value) {
        icon.setValue(value);
    }

    /** Bound as a ListPresenter's view: its image is the icon's. */
    @Override
    public void setImage(images.ImageValue image) {
        icon.setValue(image);
    }

    /** Bound as a clickable view (ListPresenter): a tap, or the back key, reports the button itself. */
    @Override
    public void setListener(java.util.function.Consumer<Object> listener) {
        setAction(listener == null ? null : () -> listener.accept(this));
    }

    /** Settings2's own method, which a presenter the button is bound to (ViewBinder) calls: the same listener. */
    @Override
    @SuppressWarnings("unchecked")
    public void setListener(Object listener) {
        setListener(listener instanceof java.util.function.Consumer ? (java.util.function.Consumer<Object>) listener : null);
    }

    @Override
    public void runOnMainThread(Runnable runnable) {
        threading.ViewThreads.runOnMainThread(icon.view, runnable);
    }

    @Override
    public void setVisible(boolean visible) {
        icon.setVisible(visible);
    }
}
