/*
 * Enumerates a single command, SHOW_TOP_UP_METHODS; values() returns one element.
 */
package app.phone;

public enum TopUpMethodsCommand {
    SHOW_TOP_UP_METHODS
}
