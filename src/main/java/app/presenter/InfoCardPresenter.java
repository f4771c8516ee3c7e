package app.presenter;

import java.util.function.Function;

import app.base.LifecycleHost;
import app.ui6.BindablePresenter;
import app.ui6.ObservableProperty;
import widget.ViewSet;

/**
 * The map screen's info card (a notice such as "no service here"): its icon, title and hint, each
 * kept while no view is bound and shown on the card's image, main text and detail text.
 */
public final class InfoCardPresenter extends BindablePresenter {
    public final ObservableProperty icon;
    public final ObservableProperty title;
    public final ObservableProperty hint;

    public InfoCardPresenter(LifecycleHost host, Function viewGetter) {
        super(host, viewGetter);
        icon = createProperty((view, value) -> ((ViewSet) view).getImageWidget().setValue(value));
        title = createProperty((view, value) -> ((ViewSet) view).getListWidget().setValue(value));
        hint = createProperty((view, value) -> ((ViewSet) view).getDetailWidget().setValue(value));
    }

    public void setVisible(boolean visible) {
        titleProperty.update(visible);
    }
}
