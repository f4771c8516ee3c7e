package events;

/** The context the app component gives the main screen's view models (the map card's presenter). */
public interface ViewModelContext {
}
