package app.savedstate;

/**
 * Something that can start activities for the app (and get their results); it adds no members.
 */
public interface ActivityLauncher {
}
