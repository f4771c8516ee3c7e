package app.mapview;

/** Something shown on a map container (a marker, a circle ...); the container lists its items. */
public interface MapItem {
}
