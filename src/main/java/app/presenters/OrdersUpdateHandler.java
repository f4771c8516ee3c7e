/*
 * Keeps a MapPresenter's pendingTrips and scheduledTrips in step with incoming orders, choosing
 * the reaction by mode. A full order list (mode 2) is sorted into the two collections. Single
 * orders are added (mode 5), moved out of pending on a status change (mode 6), or removed (modes
 * above 6), and publishTrips follows each change. Modes 0 and 1 only publish, mode 3 stores a Long
 * in remainingRetries, and mode 4 logs errors.
 */
package app.presenters;

import java.util.Iterator;
import java.util.List;

import app.collection.TripCollection;
import events.ErrorClassifier;
import functions.Consumer;
import app.order2.PassengerOrder;
import app.text.TransportTypes;

public final class OrdersUpdateHandler implements Consumer {
   public final int mode;
   public final MapPresenter presenter;

   public OrdersUpdateHandler(MapPresenter presenter, int mode) {
      this.mode = mode;
      this.presenter = presenter;
   }

   @Override
   public final void accept(Object value) {
      MapPresenter mapPresenter;
      switch(this.mode) {
      case 0:
         this.presenter.publishTrips();
         break;
      case 1:
         this.presenter.publishTrips();
         break;
      case 2:
         List orders = (List)value;
         boolean hasPending = false;
         boolean hasScheduled = false;
         Iterator iterator = orders.iterator();

         while(true) {
            if (!iterator.hasNext()) {
               mapPresenter = this.presenter;
               // Publishes when the list added anything or on the first load, then clears
               // isFirstLoad. Example: an empty first list still publishes once, but a later empty
               // list publishes nothing.
               if (!hasPending && !hasScheduled && !mapPresenter.isFirstLoad) {
                  break;
               }

               mapPresenter.publishTrips();
               mapPresenter.isFirstLoad = false;
               break;
            }

            PassengerOrder order = (PassengerOrder)iterator.next();
            if (order.isPending() && TransportTypes.activeStates.contains(order.getOrderStatus())) {
               this.presenter.pendingTrips.addOrder(order);
               hasPending = true;
            } else if (!TransportTypes.ignoredStates.contains(order.getOrderStatus())) {
               this.presenter.scheduledTrips.addOrder(order);
               hasScheduled = true;
            }
         }
         break;
      case 3:
         Long time = (Long)value;
         mapPresenter = this.presenter;
         mapPresenter.remainingRetries = time;
         break;
      case 4:
         Throwable error = (Throwable)value;
         int errorType = ErrorClassifier.classify(error);
         // Errors that ErrorClassifier puts in class 4 are dropped without logging.
         if (errorType != 4) {
            this.presenter.log.error("Error on obtain recent orders", error);
         }
         break;
      case 5:
         PassengerOrder addedOrder = (PassengerOrder)value;
         if (addedOrder.isPending() && TransportTypes.activeStates.contains(addedOrder.getOrderStatus())) {
            this.presenter.pendingTrips.addOrder(addedOrder);
            this.presenter.publishTrips();
         }
         break;
      case 6:
         PassengerOrder changedOrder = (PassengerOrder)value;
         MapPresenter owner = this.presenter;
         TripCollection pendingTrips = owner.pendingTrips;
         // Only orders already in pendingTrips are considered. A finished order is just removed.
         // An order in a non-ignored state moves to scheduledTrips, which can call publishTrips
         // twice. An ignored, unfinished state leaves the order in pending.
         if (pendingTrips.contains(changedOrder)) {
            if (TransportTypes.finishedStates.contains(changedOrder.getOrderStatus())) {
               if (pendingTrips.remove(changedOrder)) {
                  owner.publishTrips();
               }
            } else if (!TransportTypes.ignoredStates.contains(changedOrder.getOrderStatus())) {
               if (pendingTrips.remove(changedOrder)) {
                  owner.publishTrips();
               }

               owner.scheduledTrips.addOrder(changedOrder);
               owner.publishTrips();
            }
         }
         break;
      default:
         PassengerOrder removedOrder = (PassengerOrder)value;
         MapPresenter target = this.presenter;
         if (target.pendingTrips.remove(removedOrder)) {
            target.publishTrips();
         }
      }

   }
}
