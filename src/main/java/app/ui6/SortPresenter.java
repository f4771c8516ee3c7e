package app.ui6;

import java.util.function.Function;

import app.base.LifecycleHost;
import app.streams.Stream2;

/**
 * Presenter of a searchable list (such as the phone country codes): the screen sets how an item
 * is shown (itemMapper) and how items are ordered (itemSorter); selections carries the chosen
 * items.
 */
public final class SortPresenter extends BindablePresenter {
    public final Stream2 selections = new Stream2();
    public Object itemMapper;
    public Object itemSorter;

    public SortPresenter(LifecycleHost host, Function viewGetter) {
        super(host, viewGetter);
    }

    public void setItemMapper(Object mapper) {
        this.itemMapper = mapper;
    }

    public void setItemSorter(Object sorter) {
        this.itemSorter = sorter;
    }

    /** The rows shown now (sections with their items) and the selected row's position, or null. */
    public java.util.List items = java.util.Collections.emptyList();
    public util.compare.Position position;

    public void setItems(java.util.List items, util.compare.Position position) {
        this.items = items;
        this.position = position;
    }
}
