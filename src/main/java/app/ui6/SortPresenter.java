package app.ui6;

import java.util.ArrayList;
import java.util.function.Function;

import app.base.LifecycleHost;
import app.util3.MapEntry;

/**
 * Presenter of a searchable, sectioned list (such as the phone country codes): the screen sets how
 * a header is shown (itemMapper) and how a row is shown (itemSorter); selections (the group
 * presenter's clicks) carries the chosen items.
 */
public final class SortPresenter extends GroupPresenter {
    public Object itemMapper;
    public Object itemSorter;

    public SortPresenter(LifecycleHost host, Function viewGetter) {
        super(host, viewGetter);
    }

    public void setItemMapper(Object mapper) {
        this.itemMapper = mapper;
        setHeaderHandler((item, holder) -> ((binding.ItemBinder) mapper).bind((util.compare.Item) item, (util.compare.DiffItemContract) holder));
    }

    public void setItemSorter(Object sorter) {
        this.itemSorter = sorter;
        setHandler((item, holder) -> ((util.compare.ValueBinder) sorter).bindValue(item, (util.compare.ValueHolder) holder));
    }

    /** The rows shown now (sections with their items) and the selected row's position, or null. */
    public java.util.List items = java.util.Collections.emptyList();
    public util.compare.Position position;

    /** Each section is a MapEntry of its header item and its rows. */
    public void setItems(java.util.List items, util.compare.Position position) {
        this.items = items;
        this.position = position;
        java.util.List groups = new ArrayList();
        for (Object section : items) {
            groups.add(new app.holder5.EntryGroup((util.compare.Item) ((MapEntry) section).key, (java.util.List) ((MapEntry) section).value));
        }
        setGroups(groups);
        if (view instanceof app.async.SwipeListView) {
            ((app.async.SwipeListView) view).getAdapter().notifyDataSetChanged();
        }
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
