package map;

/**
 * The small map of a trip row in the trips list (the row's map layer); the list hands it to the
 * row's binding, which declares nothing more of it.
 */
public interface MapSource {
}
