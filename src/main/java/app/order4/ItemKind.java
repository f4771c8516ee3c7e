/*
 * Single-constant enum used as the type tag for list items.
 */
package app.order4;

public enum ItemKind {
   ITEM;
}
