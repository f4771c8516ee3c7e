/*
 * Four address-picking actions: exit, value change, map point, hint selection.
 */
package app.event;

public enum AddressPickAction {
    EXIT,
    ADDRESS_VALUE_CHANGED,
    SELECT_POINT_ON_MAP,
    SELECT_HINT,
}
