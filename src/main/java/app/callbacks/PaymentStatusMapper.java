/*
 * Looks up an address through the holder's target, cast to LookupIndex, and maps the result with
 * ResultMapper 16 for kind 0 or ResultMapper 17 for any other kind.
 */
package app.callbacks;
import transforms.ResultMapper;

import app.dispatch8.LookupIndex;
import app.message.Address2;
import app.referrer.ReferrerHolder;

public final class PaymentStatusMapper implements z50.i_2 {
   public final int kind;
   public final ReferrerHolder service;

   public PaymentStatusMapper(ReferrerHolder holder, int kind) {
      this.kind = kind;
      this.service = holder;
   }

   @Override
   public final Object apply_2(Object input) {
      int kind = this.kind;
      Address2 address = (Address2)input;
      switch(kind) {
      case 0:
         return ((LookupIndex)this.service.target).lookup(address).l(new ResultMapper(16));
      default:
         return ((LookupIndex)this.service.target).lookup(address).l(new ResultMapper(17));
      }
   }
}
