package state;

/** The application state a presenter shows. */
public interface AppState {
}
