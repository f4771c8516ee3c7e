package app.resources;

/** Gives screen presenters the app's resources; the app component and screen services hand it out. */
public interface ResourceProvider {
}
