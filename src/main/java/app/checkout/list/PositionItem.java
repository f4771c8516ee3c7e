/*
 * A header row in the checkout list, identified only by its int position. Two rows are the same,
 * and have the same content, exactly when their positions are equal.
 */
package app.checkout.list;

import util.compare.Item;

public final class PositionItem implements Item {
  @Override
  public final ViewType getViewType() {
    return ViewType.HEADER;
  }

  @Override
  public final boolean isSameItem(Item item) {
    return ((PositionItem) item).position == this.position;
  }

  public final int position;

  public PositionItem(int position) {
    this.position = position;
  }

  @Override
  public final boolean isSameContent(Item i) {
    return isSameItem(i);
  }
}
