/*
 * Reacts to order-detail streams for one presenter, chosen by kind. As a predicate, every kind
 * passes only the presenter's current order object, compared by identity. As a consumer, kind 1
 * closes the screen for closing states, or otherwise refreshes the details and reports a
 * cancellation. Kind 3 closes on any order, kind 4 forwards the unread-message flag, and other
 * kinds store the flag in closed and close.
 */
package app.presenters;

import app.api.CancelReasonCode;
import app.api.TripState;
import app.message.Money;
import app.presenters.OrderDetailPresenter;
import app.order2.PassengerOrder;
import functions.Consumer;
import functions.Predicate;
import app.text.TransportTypes;
import app.ui.model.OrderCancelledInfo;
import app.ui.model.OrderDetailCommand;
import app.ui.model.OrderDetailMessage;

public final class ScreenEventHandler implements Predicate, Consumer {
  public final int kind;
  public final OrderDetailPresenter owner;

  public ScreenEventHandler(OrderDetailPresenter orderDetailPresenter, int i) {
    this.kind = i;
    this.owner = orderDetailPresenter;
  }

  @Override
  public final void accept(Object obj) {
    switch (this.kind) {
      case 1:
        PassengerOrder passengerOrder = (PassengerOrder) obj;
        OrderDetailPresenter orderDetailPresenter = this.owner;
        orderDetailPresenter.getClass();
        TripState tripState = passengerOrder.getOrderStatus();
        // Closing states come first: they finish the screen before any detail update or
        // cancellation notice.
        if (TransportTypes.closingStates.contains(tripState)) {
          orderDetailPresenter.finish2();
          return;
        }
        orderDetailPresenter.updateOrderDetails();
        if (TransportTypes.cancelledStates.contains(tripState)) {
          // The notice reads state, fee and last assignment from the presenter's order field
          // rather than from the received object.
          PassengerOrder currentOrder = orderDetailPresenter.order;
          TripState currentState = currentOrder.getOrderStatus();
          Money price = currentOrder.getCancellationFee();
          app.api.CancellationReason reason = currentOrder.getLastAssignment().cancellationReason;
          String comment = currentOrder.getLastAssignment().cancellationComment;
          OrderCancelledInfo cancelledInfo = new OrderCancelledInfo(currentState, price, reason, comment);
          orderDetailPresenter.emitAction(new OrderDetailMessage(OrderDetailCommand.NOTIFY_ORDER_CANCELLED, cancelledInfo));
          return;
        }
        return;
      case 3:
        PassengerOrder finishedOrder = (PassengerOrder) obj;
        this.owner.finish2();
        return;
      case 4:
        Boolean hasUnread = (Boolean) obj;
        OrderDetailPresenter messagePresenter = this.owner;
        messagePresenter.getClass();
        messagePresenter.emitAction(new OrderDetailMessage(OrderDetailCommand.SET_HAS_UNREAD_MESSAGE, hasUnread));
        return;
      default:
        Boolean busy = (Boolean) obj;
        OrderDetailPresenter orderDetailPresenter2 = this.owner;
        orderDetailPresenter2.getClass();
        orderDetailPresenter2.closed = busy;
        orderDetailPresenter2.finish2();
        return;
    }
  }

  @Override
  public final boolean test(Object obj) {
    int i = this.kind;
    PassengerOrder passengerOrder = (PassengerOrder) obj;
    switch (i) {
      case 0:
        // Identity comparison, so an equal but distinct order object is rejected.
        return passengerOrder == this.owner.order;
      default:
        return passengerOrder == this.owner.order;
    }
  }
}
