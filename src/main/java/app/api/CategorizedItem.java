package app.api;

/** An item that belongs to one category. */
public final class CategorizedItem {
    public final Category category;

    public CategorizedItem(Category category) {
        this.category = category;
    }
}
