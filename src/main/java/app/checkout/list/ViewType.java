/*
 * Row kinds in this list: WalletListItem rows report ITEM and PositionItem rows report HEADER.
 */
package app.checkout.list;

public enum ViewType {
  ITEM,
  HEADER;
}
