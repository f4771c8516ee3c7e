package app.binding;

/** A link between a view part and its data; dispose ends it (nothing to end by default). */
public interface Binding {
    default void dispose() {
    }
}
