/*
 * Builds, on each get() call, a reactive chain that prepares a card payment. The chain has three
 * steps: an optional token step run against the coordinator's config provider for the card's ride
 * destination, then SessionOpener, then SessionInitializer. Each step is wrapped in a SingleMapper
 * over the previous step's Single, so that nesting fixes the order.
 */
package app.callbacks;

import app.message.Address2;
import app.message.Money;
import steps.RefreshStep;
import app.screens.MatchingIdFilter;
import app.tasks.SessionOpener;
import app.util.SessionInitializer;
import network.settings.Ride;
import payment.card.CardInfo;

import java.util.Collections;
import java.util.Optional;
import java.util.function.Supplier;

public final class PaymentMethodSupplier implements Supplier {
   public final PaymentFlowCoordinator gateway;
   public final Address2 request;
   public final CardInfo source;
   public final Money options;
   public final String token;

   public PaymentMethodSupplier(PaymentFlowCoordinator gateway, Address2 request, CardInfo source, Money options, String token) {
      this.gateway = gateway;
      this.request = request;
      this.source = source;
      this.options = options;
      this.token = token;
   }

   @Override
   public final Object get() {
      PaymentFlowCoordinator gateway = this.gateway;
      BaseHost configProvider = gateway.configProvider;
      CardInfo source = this.source;
      // The destination is read from the card's ride and drives both the single-item config load
      // and the MatchingIdFilter below.
      Address2 destination = (Address2)((Ride)source.a).destination;
      String token = this.token;
      reactive.Single tokenResult;
      // Without a token, the chain starts from an empty Optional and skips the config lookup;
      // SessionInitializer still receives the null token.
      if (token == null) {
         tokenResult = reactive.Single.e(Optional.empty());
      } else {
         reactive.Single loaded = configProvider.load(Collections.singletonList(destination)).u();
         MatchingIdFilter filter = new MatchingIdFilter(destination);
         reactive.Single matched = com.bumptech.glide.d_2.q(new singles.SingleMapper(loaded, filter, 1));
         RefreshStep lookup = new RefreshStep(27, configProvider, token);
         tokenResult = com.bumptech.glide.d_2.q(new singles.SingleMapper(matched, lookup, 1));
      }

      SessionOpener opener = new SessionOpener(gateway, this.request, source, this.options, 5);
      reactive.Single opened = com.bumptech.glide.d_2.q(new singles.SingleMapper(tokenResult, opener, 0));
      SessionInitializer initializer = new SessionInitializer(gateway, this.request, source, this.options, token);
      return com.bumptech.glide.d_2.q(new singles.SingleMapper(opened, initializer, 0));
   }
}
