/*
 * Enumerates a single command, OPEN_URL; values() returns one element.
 */
package app.phone;

public enum UrlOpenCommand {
    OPEN_URL
}
