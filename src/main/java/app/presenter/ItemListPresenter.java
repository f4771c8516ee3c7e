package app.presenter;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import app.base.LifecycleHost;
import app.streams.Stream2;
import app.ui6.ObservableProperty;
import app.ui6.ViewValues;

/**
 * Presenter of an editable list (stops, saved places) whose rows can be tapped, swiped away and
 * dragged to another place. The items are kept while unbound and pushed to the list view when it
 * binds. The streams carry: itemClicks the tapped positions, itemActions the tapped items, swipes and
 * moves the positions swiped or moved, deletions each item swiped away with its direction (the list
 * view's swipe listener), demoShown each time the swipe hint was shown.
 */
public final class ItemListPresenter extends app.ui6.HeaderField {
    public final Stream2 itemActions = clicks;
    public final Stream2 itemClicks = positionClicks;
    private final Stream2 deletions = new Stream2();
    public final Stream2 swipes = new Stream2();
    public final Stream2 moves = new Stream2();
    public final Stream2 demoShown = new Stream2();
    // The items chosen as selected (a service class picked without opening it).
    public final Stream2 itemSelections = new Stream2();
    // A list view reads the rows from the field (HeaderField); any other view is handed them.
    public final ObservableProperty itemsProperty = new ObservableProperty(this, new ArrayList(),
            (view, items) -> {
                if (!(view instanceof app.async.SwipeListView)) {
                    ViewValues.setValue(view, items);
                }
            });
    public final ObservableProperty visibleProperty =
            new ObservableProperty(this, Boolean.TRUE, (view, visible) -> ViewValues.setVisible(view, (Boolean) visible));

    public ItemListPresenter(LifecycleHost host, Function viewGetter) {
        super(host, viewGetter);
    }

    public List items() {
        return (List) itemsProperty.value;
    }

    @Override
    public void setItems(List items) {
        super.setItems(items);
        itemsProperty.update(new ArrayList(entries));
    }

    // What the screens call on their swipe-demo command (ScreenFeature: stops and places): the
    // list's swipe hint is shown, and demoShown tells so.
    public void clear() {
        demoShown.onNext(Boolean.TRUE);
    }

    @Override
    public void setVisible(boolean visible) {
        visibleProperty.update(visible);
    }

    // One item changed in place: the list is pushed again so the view redraws that row.
    public void applyChange(app.list.ItemChange change) {
        setItems(items());
    }

    // The swiped-away rows (deletions).
    public Stream2 deletions() {
        return deletions;
    }

    @Override
    public void onBind2(Object bound) {
        super.onBind2(bound);
        if (bound instanceof app.async.SwipeListView) {
            // A swiped row goes out as itself with its direction (deletions) and as its position (swipes).
            ((app.async.SwipeListView) bound).setSelectionListener((item, direction) -> {
                deletions.onNext(new app.util3.MapEntry(item, direction));
                swipes.onNext(items().indexOf(item));
            });
        }
    }
}
