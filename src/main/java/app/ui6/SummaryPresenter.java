package app.ui6;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import app.base.LifecycleHost;
import app.streams.Stream2;

/**
 * Presenter of a summary list: it holds the rows shown, and its streams carry taps on a row and
 * on "show more".
 */
public final class SummaryPresenter extends BindablePresenter {
    public final Stream2 itemClicks = new Stream2();
    public final Stream2 showMoreClicks = new Stream2();
    public List items = new ArrayList();

    public SummaryPresenter(LifecycleHost host, Function viewGetter) {
        super(host, viewGetter);
    }

    public void setItems(List items) {
        this.items = items == null ? new ArrayList() : new ArrayList(items);
    }
}
