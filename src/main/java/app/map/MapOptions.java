package app.map;

/** How the app's maps draw: the style of the trip's markers (null: each map's own). */
public final class MapOptions {
    public Object markerStyle;

    public Object markerStyle() {
        return markerStyle;
    }
}
