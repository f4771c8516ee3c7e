package app.presenter;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import app.base.LifecycleHost;
import app.streams.Stream2;
import app.ui6.BindablePresenter;
import app.ui6.ObservableProperty;
import app.ui6.ViewValues;

/**
 * Presenter of an editable list (stops, saved places) whose rows can be tapped, swiped away and
 * dragged to another place. The items are kept while unbound and pushed to the list view when it
 * binds. The streams carry: itemClicks and itemActions the tapped items, swipes and moves the
 * positions swiped or moved, demoShown each time the swipe hint was shown.
 */
public final class ItemListPresenter extends BindablePresenter {
    public final Stream2 itemClicks = new Stream2();
    public final Stream2 itemActions = itemClicks;
    public final Stream2 swipes = new Stream2();
    public final Stream2 moves = new Stream2();
    public final Stream2 demoShown = new Stream2();
    // The items chosen as selected (a service class picked without opening it).
    public final Stream2 itemSelections = new Stream2();
    public final ObservableProperty itemsProperty =
            new ObservableProperty(this, new ArrayList(), (view, items) -> ViewValues.setValue(view, items));
    public final ObservableProperty visibleProperty =
            new ObservableProperty(this, Boolean.TRUE, (view, visible) -> ViewValues.setVisible(view, (Boolean) visible));

    public ItemListPresenter(LifecycleHost host, Function viewGetter) {
        super(host, viewGetter);
    }

    public List items() {
        return (List) itemsProperty.value;
    }

    public void setItems(List items) {
        itemsProperty.update(items == null ? new ArrayList() : new ArrayList(items));
    }

    public void clear() {
        setItems(null);
    }

    public void setVisible(boolean visible) {
        visibleProperty.update(visible);
    }

    // One item changed in place: the list is pushed again so the view redraws that row.
    public void applyChange(app.list.ItemChange change) {
        itemsProperty.update(new ArrayList(items()));
    }

    // The swiped-away rows (deletions).
    public Stream2 deletions() {
        return swipes;
    }
}
