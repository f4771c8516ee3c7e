/*
 * Supplies one value, chosen by kind, from the source given at construction. Kind 0 returns the
 * StateSupplier's value only when it is a TransitionCallback, and null otherwise. Kind 2 reads a
 * ConnectionHandler's current connection, 3 asks a NetworkMonitor about a VPN transport, 4 returns
 * a marker controller's dependencies, and 5 returns a route controller's routeSource. Kind 1 gives
 * null.
 */
package app.controller;

import app.connectivity.NetworkMonitor;
import fw.SessionDependencies;
import app.map.marker.MarkerSessionController;
import app.map.marker.OrderRouteController;
import app.sync2.ConnectionHandler;
import app.transition.TransitionCallback;
import session.StateSupplier;

import java.util.function.Supplier;

public final class ValueSupplier implements Supplier {
   public final int kind;
   public final Object source;

   public ValueSupplier(Object source, int kind) {
      this.kind = kind;
      this.source = source;
   }

   @Override
   public final Object get() {
      switch(this.kind) {
      case 0: {
         StateSupplier supplier = (StateSupplier)this.source;
         return supplier.get() instanceof TransitionCallback ? (TransitionCallback)supplier.get() : null;
      }
      case 1:
         return null;
      case 2:
         return ((ConnectionHandler)this.source).currentConnection.get();
      case 3:
         return ((NetworkMonitor)this.source).hasVpnTransport();
      case 4:
         return (SessionDependencies)((MarkerSessionController)this.source).dependencies;
      case 5:
         return ((OrderRouteController)this.source).routeSource;
      // No caller builds any other kind.
      default:
         return null;
      }
   }
}
