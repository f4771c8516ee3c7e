package app.presenter;

import java.util.function.Function;

import app.base.LifecycleHost;
import app.ui6.BindablePresenter;
import app.ui6.ObservableProperty;
import app.ui6.ViewValues;

/**
 * Presenter of a field that shows a state (normal or error). The state is kept while unbound and
 * given to the view as its value when it binds.
 */
public final class StatePresenter extends BindablePresenter implements app.widget.FieldPresenter {
    public final ObservableProperty stateProperty =
            new ObservableProperty(this, null, (view, state) -> {
                // A styled text (the order screen's time) shows the state as its text style: the same three states.
                if (view instanceof app.ui.binding.TextAppearanceBinder) {
                    ((app.ui.binding.TextAppearanceBinder) view).setAppearance(state == null ? null : app.style.TextStyle.values()[((Enum) state).ordinal()]);
                } else {
                    ViewValues.setValue(view, state);
                }
            });

    public StatePresenter(LifecycleHost host, Function viewGetter) {
        super(host, viewGetter);
    }

    public void setState(Object state) {
        stateProperty.update(state);
    }

    // The field's text, kept like the state and given to the view as its value.
    public final ObservableProperty textProperty =
            new ObservableProperty(this, null, (view, text) -> ViewValues.setValue(view, text));

    @Override
    public void setValue(Object value) {
        textProperty.update(value);
    }

    @Override
    public void setVisible(boolean visible) {
        setTitle(visible);
    }
}
