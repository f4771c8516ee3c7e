/*
 * Enumerates a single command, SHOW_STATUS; values() returns one element.
 */
package app.phone;

public enum StatusCommand {
    SHOW_STATUS;
}
