package app.markers;

/** A map marker that can be dragged (route markers are not). */
public interface DraggableMarker {
}
