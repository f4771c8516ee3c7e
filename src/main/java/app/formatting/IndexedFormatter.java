package app.formatting;

/** A text style picked by index from the app's styles (23 the history screen's export button). */
public final class IndexedFormatter {
    public final int index;

    public IndexedFormatter(int index) {
        this.index = index;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof IndexedFormatter && ((IndexedFormatter) other).index == index;
    }

    @Override
    public int hashCode() {
        return index;
    }
}
