package markerrender;

/** A marker as drawn by a map layer. */
public interface RenderedMarker {
}
