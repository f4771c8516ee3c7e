/*
 * Row layouts that HeaderItem and FareItem return from getType.
 */
package app.fare2;

public enum FareItemType {
    HEADER, EXPANDABLE_INFO, INFO, NESTED_INFO
}
