package app.binding;

/** A button style picked by index from the app's styles (6 the wallet top-up's action button). */
public final class Style {
    public final int index;

    public Style(int index) {
        this.index = index;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Style && ((Style) other).index == index;
    }

    @Override
    public int hashCode() {
        return index;
    }
}
