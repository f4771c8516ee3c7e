/*
 * Separates header rows from message rows; the items' getType methods return these values.
 */
package app.messaging;

public enum ItemType {
    HEADER,
    ITEM
}
