package app.ui6;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import app.base.LifecycleHost;

/**
 * Presenter of a list of text labels (such as the accepted payment methods). The labels are kept
 * while unbound and given to the view as its value when it binds.
 */
public final class StringListPresenter extends BindablePresenter {
    public final ObservableProperty itemsProperty =
            new ObservableProperty(this, new ArrayList(), (view, items) -> ViewValues.setValue(view, items));

    public StringListPresenter(LifecycleHost host, Function viewGetter) {
        super(host, viewGetter);
    }

    public void setItems(List items) {
        itemsProperty.update(items == null ? new ArrayList() : new ArrayList(items));
    }
}
