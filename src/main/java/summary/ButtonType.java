package summary;

/** The buttons of the location permission screen whose enabled state is kept by id; none is named by the app's own code. */
public enum ButtonType {
}
