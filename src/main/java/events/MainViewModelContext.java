package events;

/** The view-model context that the app component gives the main screen's map card. */
public final class MainViewModelContext implements ViewModelContext {
}
