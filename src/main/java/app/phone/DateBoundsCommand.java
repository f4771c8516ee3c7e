/*
 * Enumerates two commands: setting the date bounds and setting the date.
 */
package app.phone;

public enum DateBoundsCommand {
    SET_DATE_BOUNDS, SET_DATE
}
