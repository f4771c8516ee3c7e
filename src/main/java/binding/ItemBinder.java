package binding;

import util.compare.DiffItemContract;

/**
 * Fills a list row view with an item.
 */
public interface ItemBinder<T> {
    void bind(T item, DiffItemContract view);
}
