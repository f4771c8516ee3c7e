package app.ui6;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import app.base.LifecycleHost;
import app.streams.Stream2;

/**
 * Presenter of a summary list: it holds the sections shown (app.util3.Section: a header row, then
 * its rows), the binders that fill header and trip rows, and its streams carry taps on a row and
 * on "show more".
 */
public final class SummaryPresenter extends GroupPresenter {
    /** The positions of the tapped trips: the screen picks a trip by its section and index. */
    public final Stream2 itemClicks = positionClicks;
    public final Stream2 showMoreClicks = new Stream2();
    public List items = new ArrayList();

    public SummaryPresenter(LifecycleHost host, Function viewGetter) {
        super(host, viewGetter);
    }

    public void setItems(List items) {
        this.items = items == null ? new ArrayList() : new ArrayList(items);
        List groups = new ArrayList();
        for (Object section : this.items) {
            groups.add(new app.holder5.EntryGroup((util.compare.Item) ((app.util3.Section) section).header, ((app.util3.Section) section).value));
        }
        setGroups(groups);
        if (view instanceof app.async.SwipeListView) {
            ((app.async.SwipeListView) view).getAdapter().notifyDataSetChanged();
        }
    }

    /** Fills each trip row with its item. */
    public void setItemBinder(app.ui.binding.ModelBinder binder) {
        setHandler(binder::bind);
    }

    /** Fills each header row with its section's header. */
    public void setHeaderBinder(binding.Dispatcher binder) {
        setHeaderHandler(binder::bind);
    }

    // Bound to a grouped list view, the view's adapter reads its groups from this presenter.
    @Override
    public void onBind2(Object bound) {
        super.onBind2(bound);
        app.list.BaseListAdapter adapter = ((app.async.SwipeListView) bound).getAdapter();
        ((app.list.GroupedListAdapter) adapter).groups = new app.dns2.EchConfigAdapter(this, 0);
        adapter.notifyDataSetChanged();
    }
}
