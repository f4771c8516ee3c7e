package app.list;

/** A change to one item of a list: its type (0 changed) and the item's position. */
public final class ItemChange {
    public final int type;
    public final Integer position;

    public ItemChange(int type, Integer position) {
        this.type = type;
        this.position = position;
    }
}
