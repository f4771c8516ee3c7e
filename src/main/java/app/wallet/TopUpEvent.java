/*
 * Stateless wallet action event that starts a top-up in WalletPresenter.onEvent, through the
 * payment chain or, with no PaymentState, a routed screen.
 */
package app.wallet;

import app.fare2.RideUtils;

public final class TopUpEvent extends RideUtils implements WalletEvent {
  /**
   * With no fields, every TopUpEvent equals every other, and hashCode returns a constant 0 to
   * match.
   */
  @Override
  public final boolean equals(Object object) {
    return object instanceof TopUpEvent;
  }

  @Override
  public final int hashCode() {
    return 0;
  }

  @Override
  public final String toString() {
    // argNames is empty, so the loop never runs and the result is always "TopUpEvent[]".
    final Object[] args = new Object[] {};
    String[] argNames = "".length() == 0 ? new String[0] : "".split(";");
    StringBuilder result = new StringBuilder(TopUpEvent.class.getSimpleName())
                                   .append("[");
    for (int i = 0; i < argNames.length; i++) {
      result.append(argNames[i])
            .append("=")
            .append(args[i]);
      if (i != argNames.length - 1) {
        result.append(", ");
      }
    }
    return result.append("]")
                 .toString();
  }

  public TopUpEvent() {
    super(0);
  }
}
