package app.items.screen;

/** A screen that lists items; localizer resolves the items' icons by name. */
public class ItemListScreen {
    public final Object localizer;

    public ItemListScreen(Object localizer) {
        this.localizer = localizer;
    }
}
