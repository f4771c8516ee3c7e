package app.ui6;

import java.util.function.Function;

import app.base.LifecycleHost;

/**
 * Presenter of a view that shows one value (a badge, an icon, a picked time) and may be hidden.
 * Both are kept while unbound and pushed to the view when it binds.
 */
public final class ValuePresenter extends BindablePresenter {
    public final ObservableProperty valueProperty =
            new ObservableProperty(this, null, (view, value) -> ViewValues.setValue(view, value));
    public final ObservableProperty visibleProperty =
            new ObservableProperty(this, Boolean.TRUE, (view, visible) -> ViewValues.setVisible(view, (Boolean) visible));

    public ValuePresenter(LifecycleHost host, Function viewGetter) {
        super(host, viewGetter);
    }

    public void setValue(Object value) {
        valueProperty.update(value);
    }

    public void setVisible(boolean visible) {
        visibleProperty.update(visible);
    }
}
