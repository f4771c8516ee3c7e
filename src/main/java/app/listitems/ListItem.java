package app.listitems;

/** One row of a titled list: the value it stands for and the title shown (and sorted by). */
public final class ListItem<T> {
    public final T value;
    public final String title;

    public ListItem(T value, String title) {
        this.value = value;
        this.title = title;
    }
}
