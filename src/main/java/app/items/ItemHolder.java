/*
 * Wraps one list item's value; toString shows it, for example ItemHolder(5).
 */
package app.items;

/** Holds one list item's value. */
public final class ItemHolder<T> {
    public final T value;

    public ItemHolder(T value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "ItemHolder(" + value + ")";
    }
}
