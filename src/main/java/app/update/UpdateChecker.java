package app.update;

import reactive.Single;

/**
 * Checks for a newer version of the app and, when there is one, asks the user to update in the
 * given mode; the Single gives how the request ended (an UpdateResult).
 */
public interface UpdateChecker {
    Single check(UpdateMode mode, String actualVersion);
}
