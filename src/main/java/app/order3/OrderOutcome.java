/*
 * Order result: type 1 is the shared EMPTY instance without FailureInfo, and type 2 carries the
 * given FailureInfo.
 */
package app.order3;

import api.FailureInfo;

public final class OrderOutcome {

  public static final OrderOutcome EMPTY = new OrderOutcome();
  public final FailureInfo order;
  public final int type;

  public OrderOutcome() {
      type = 1;
      order = null;
  }

  public OrderOutcome(FailureInfo order) {
      type = 2;
      this.order = order;
  }
}
