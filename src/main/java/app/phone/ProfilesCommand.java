/*
 * Enumerates a single command, SHOW_PROFILES; values() returns one element.
 */
package app.phone;

public enum ProfilesCommand {
    SHOW_PROFILES
}
