package app.presenter;

import java.util.function.Function;

import app.base.LifecycleHost;
import app.ui6.BindablePresenter;
import app.ui6.ObservableProperty;
import app.ui6.ViewValues;

/**
 * Presenter of the map pin: the pin state (empty, dragging, showing a time ...) is kept while
 * unbound and given to the pin view when it binds.
 */
public final class PinPresenter extends BindablePresenter {
    public final ObservableProperty stateProperty =
            new ObservableProperty(this, null, (view, state) -> ViewValues.setValue(view, state));

    public PinPresenter(LifecycleHost host, Function viewGetter) {
        super(host, viewGetter);
    }

    public void setValue(Object state) {
        stateProperty.update(state);
    }
}
