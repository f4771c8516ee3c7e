package app.lookup;

import java.util.List;

import app.presenter.ItemListPresenter;

/**
 * Resolves a list gesture against the list presenter's items: kind 1 (a swipe) turns the swiped
 * position into the item shown there; kind 0 (a move) hands the move on as it came.
 */
public final class ItemLookup implements java.util.function.Function<Object, Object>,
        io.reactivex.rxjava3.functions.Function<Object, Object> {
    public final ItemListPresenter list;
    public final int kind;

    public ItemLookup(ItemListPresenter list, int kind) {
        this.list = list;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        if (kind == 1) {
            List items = list.items();
            return items.get((Integer) value);
        }
        return value;
    }
}
