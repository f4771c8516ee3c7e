package app.ui6;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import app.base.LifecycleHost;
import app.streams.Stream2;
import util.compare.DiffItemContract;
import util.compare.Dispatcher;
import util.compare.Position;

// List field of a screen: holds the rows, the binder that fills each row view, the selected
// position, and the streams of row clicks (the item and its position).
public class HeaderField extends BindablePresenter {
    // Clicked items; the other names are the same stream as callers know it.
    public final Stream2 clicks = new Stream2();
    public final Stream2 selections = clicks;
    public final Stream2 selector = clicks;
    public final Stream2 stream = clicks;
    public final Stream2 itemClicks = clicks;
    public final Stream2 selectedItems = clicks;

    // Positions of the clicked rows.
    public final Stream2 positionClicks = new Stream2();
    public final Stream2 selectedPositions = positionClicks;

    // The list adapter reaches this field through adapter.presenter.
    public final Owner adapter = new Owner(this);
    public final RowBinder selectionHandler = new RowBinder();

    public List entries = new ArrayList();
    public List items = entries;
    public Position selection = new Position(0, -1);
    public boolean visible = true;

    public HeaderField(LifecycleHost host, Function viewGetter) {
        super(host, viewGetter);
    }

    public void setItems(List list) {
        List copy = list == null ? new ArrayList() : new ArrayList(list);
        entries = copy;
        items = copy;
        if (view instanceof app.async.SwipeListView) {
            ((app.async.SwipeListView) view).getAdapter().notifyDataSetChanged();
        } else if (view instanceof sm.ListScreen) {
            ((sm.ListScreen) view).refresh();
        }
    }

    // Bound to a list view, the view's adapter reads its rows from this field (SimpleListAdapter.items).
    @Override
    public void onBind2(Object bound) {
        super.onBind2(bound);
        // A list view of a single layout (RecyclerListView) reads its rows from this field too.
        if (bound instanceof sm.ListScreen) {
            ((sm.ListScreen) bound).setListAdapter(new app.dns2.EchConfigAdapter(this, 7));
        }
        // A subclass may be bound to a view other than a list (ItemListPresenter).
        if (!(bound instanceof app.async.SwipeListView)) {
            return;
        }
        app.list.BaseListAdapter adapter = ((app.async.SwipeListView) bound).getAdapter();
        if (adapter instanceof app.list.SimpleListAdapter) {
            ((app.list.SimpleListAdapter) adapter).items = new app.network3.DelegateAdapter(this);
        }
        adapter.notifyDataSetChanged();
    }

    public void setValue(List list) {
        setItems(list);
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setHandler(Dispatcher binder) {
        selectionHandler.binder = binder;
    }

    public void setAdapter(Dispatcher binder) {
        setHandler(binder);
    }

    public void setListener(Dispatcher binder) {
        setHandler(binder);
    }

    public void setItemBinder(Dispatcher binder) {
        setHandler(binder);
    }

    public void setBinder(Dispatcher binder) {
        setHandler(binder);
    }

    public void bind(Dispatcher binder) {
        setHandler(binder);
    }

    // A row binder in the ItemBinder form (the taxi options' rows, TaskDispatcher 28) fills each row view the same way.
    public void bind(binding.ItemBinder binder) {
        setHandler(binder::bind);
    }

    // A row binder in the ModelBinder form fills each row view the same way.
    public void bind(app.ui.binding.ModelBinder binder) {
        setHandler(binder::bind);
    }

    public void observe(Dispatcher binder) {
        setHandler(binder);
    }

    public void setSelection(Position position) {
        selection = position;
    }

    public void selectPosition(Position position) {
        setSelection(position);
    }

    public void updateState(Position position) {
        setSelection(position);
    }

    // The list view scrolls to the selected position when it binds the rows.
    public void scrollTo(Position position) {
        setSelection(position);
    }

    // Called by the list view when a row is tapped.
    public void click(Position position) {
        if (position.index < 0 || position.index >= entries.size()) return;
        clicks.onNext(entries.get(position.index));
        positionClicks.onNext(position);
    }

    public static final class Owner {
        public final HeaderField presenter;

        Owner(HeaderField presenter) {
            this.presenter = presenter;
        }
    }

    // Fills a row view with its item through the binder set by the screen.
    public static final class RowBinder {
        public Dispatcher binder;

        public void bind(Object item, DiffItemContract row) {
            if (binder != null) binder.dispatch(item, row);
        }
    }
}
