/*
 * Enumerates a single command, SHOW_IMAGE; values() returns one element.
 */
package app.phone;

public enum ImageCommand {
    SHOW_IMAGE
}
