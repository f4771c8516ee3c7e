package app.content;

/** An item of a content list with its type code (type 2 items are left out of the list). */
public final class Item {
    public final int type;

    public Item(int type) {
        this.type = type;
    }
}
