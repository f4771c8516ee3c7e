/*
 * Maps an address to a lookup on one of the coordinator's gateways or states, chosen by the kind
 * fixed at construction; kinds 1 and 3 both query cardGateway, and any kind above 3 falls to
 * cardState.
 */
package app.callbacks;

import app.message.Address2;

public final class PaymentOptionsFunction implements z50.i_2 {
   public final int kind;
   public final PaymentFlowCoordinator gateway;

   public PaymentOptionsFunction(PaymentFlowCoordinator gateway, int kind) {
      this.kind = kind;
      this.gateway = gateway;
   }

   @Override
   public final Object apply_2(Object request) {
      int kind = this.kind;
      Address2 address = (Address2)request;
      switch(kind) {
      case 0:
         return this.gateway.pixState.lookup(address).u();
      case 1:
         return this.gateway.cardGateway.find(address).u();
      case 2:
         return this.gateway.orderGateway.find(address).u();
      case 3:
         return this.gateway.cardGateway.find(address).u();
      default:
         return this.gateway.cardState.lookup(address).u();
      }
   }
}
