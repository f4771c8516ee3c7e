package location;

/** The data a location listener was registered with; a removal is built from it and the listener's holder. */
public final class ListenerData {
}
