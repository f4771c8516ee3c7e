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
}
