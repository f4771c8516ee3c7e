package app.menu;

/** The user tapped a menu row; tag is the row's kind. */
public class ItemClicked {
    public final Object tag;

    public ItemClicked(Object tag) {
        this.tag = tag;
    }
}
