package app.maps;

/** Something whose current state can be copied out. */
public interface StateSource {
    /** A copy of the current state. */
    Object snapshot();
}
