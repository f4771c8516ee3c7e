package lazies;

/** The map's padding at its top and bottom edges, in pixels (ViewLazies.bindMapPadding). */
public final class MapPadding {
    public final int top;
    public final int bottom;

    public MapPadding(int top, int bottom) {
        this.top = top;
        this.bottom = bottom;
    }
}
