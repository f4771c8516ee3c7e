package app.eta.state;

import java.util.function.Consumer;

import app.dispatch5.DispatchTask;
import app.profile.PickupConfirmController;
import app.ui.model.TariffEvent;
import b60.Functions;
import x50.Disposable;

/**
 * Kind 0 stores a pending action and subscribes to location requests. Other kinds apply the order
 * stream's selected tariff.
 */
public final class ScreenConsumer implements Consumer {
   public final int kind;
   public final PickupConfirmController owner;

   public ScreenConsumer(PickupConfirmController owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final void accept(Object value) {
      switch(this.kind) {
      case 0:
         PickupConfirmController controller = this.owner;
         Runnable action = (Runnable)value;
         controller.pendingAction = action;
         // Each location request goes to handler kind 10, which asks for location services. Every
         // call adds another subscription.
         Disposable[] subscriptions = new Disposable[]{w50.g_2.wrapMaybe(controller.locationListener.resolveLocationPermissions()).d(((z50.a_2) new DispatchTask(23, controller, action))::run).o(new OrderResultHandler(controller, 10), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)};
         controller.subscriptions.addAll(subscriptions);
         break;
      default:
         // The order stream's selected tariff (a VehicleSelection, as the confirmation opens over it).
         this.owner.applyTariff(value);
      }

   }
}
