/*
 * Returns one field of the context, read again on each get: kind 0 gives the required permissions,
 * kind 1 the cards model, and any other kind the pending presenter, which may be null.
 */
package app.action;

import app.payment3.PassengerAddCreditCardController;

import java.util.function.Supplier;

public final class ContextSupplier implements Supplier {
  public final int kind;
  public final PassengerAddCreditCardController context;

  public ContextSupplier(PassengerAddCreditCardController context, int kind) {
    this.kind = kind;
    this.context = context;
  }

  @Override
  public final Object get() {
    return switch (kind) {
      case 0 -> context.requiredPermissions;
      case 1 -> context.cardsModel;
      default -> context.pendingDisposable;
    };
  }
}
