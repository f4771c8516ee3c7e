/*
 * Turns a payment screen message into a request sent through the coordinator client's event hub,
 * with the kind fixed at construction picking the payment channel. Every branch reads an address
 * from the message's ride and builds an ApiRequest from the stored origin, that address and an
 * amount derived from the stored options. It then encodes a channel-specific body as the payload,
 * sends it, and maps the response Single with a FragmentDataMapper whose number differs per
 * branch. Kind 2 and the default branch first create a PaymentResult through the coordinator's
 * PaymentFactory and carry its URL in the body.
 */
package app.callbacks;

import com.google.android.gms.internal.measurement.e4_2;

import java.io.IOException;

import app.account.model.FawryAccountMessage;
import app.account.sync.EventHub;
import app.account.sync.FragmentDataMapper;
import app.message.Money;
import app.api.ApiRequest;
import app.api.Provider;
import app.dispatch8.ItemCache;
import app.fragment2.ArgumentFragment;
import app.message.AccountBody;
import app.message.Address2;
import app.message.DanaBody;
import app.message.EmailBody;
import app.message.FawryBody;
import app.message.IdentityBody;
import app.message.Money;
import app.message.PixPaymentRequestData;
import app.message.ProfileBody;
import app.ride.RideFragment;
import app.screen.args.ScreenArgs;
import app.ui.fragment.WrappedFragment;
import app.ui2.PayGateFragment;
import app.util3.CollectionUtils;
import network.settings.Ride;
import payment.PaymentFactory;
import payment.result.PaymentResult;
import ui.MessageFragment;

public final class PaymentRequestFunction implements z50.i_2 {
   public final int kind;
   public final PaymentFlowCoordinator gateway;
   public final Address2 request;
   public final Money options;

   public PaymentRequestFunction(PaymentFlowCoordinator gateway, Address2 request, Money options, int kind) {
      this.kind = kind;
      this.gateway = gateway;
      this.request = request;
      this.options = options;
   }

   @Override
   public final Object apply_2(Object message) {
      // Message types by kind: 0 FawryAccountMessage, 1 RideFragment, 2 PayGateFragment, 3
      // ScreenArgs, 4 WrappedFragment, 5 MessageFragment, any other ArgumentFragment; a message of
      // another type fails the cast with ClassCastException.
      switch(this.kind) {
      case 0: {
         androidx.fragment.app.n_2 fragment = (FawryAccountMessage)message;
         ItemCache client = this.gateway.client;
         // The message's field is cast to Ride, and its address becomes the request's second
         // argument, after the stored origin.
         Address2 address = (Address2)((Ride)fragment.a).address;
         EventHub events = client.source;
         Money money = e4_2.r(this.options);
         Address2 origin = this.request;
         ApiRequest apiRequest = new ApiRequest(origin, address, money);
         try {
            // keeps the IOException handler below legal
            if (false) {
               throw (IOException)null;
            }
            // An encoding failure is returned through reactive.Single.d instead of being thrown, so the
            // request is never sent.
            apiRequest.payload = CollectionUtils.encode(new AccountBody());
         } catch (IOException e) {
            return reactive.Single.d(e);
         }
         reactive.Single response = events.api.service.send(apiRequest);
         // Mapper numbers per branch: kind 0 uses 7, 1 uses 3, 2 uses 5, 3 uses 0, 4 uses 4, 5
         // uses 6, default uses 1; keep each paired with its branch when adding or reordering
         // cases.
         FragmentDataMapper mapper = new FragmentDataMapper(events, 7);
         return com.bumptech.glide.d_2.q(new singles.SingleMapper(response, mapper, 1));
      }
      case 1: {
         androidx.fragment.app.n_2 fragment = (RideFragment)message;
         ItemCache client = this.gateway.client;
         Address2 address = (Address2)((Ride)fragment.a).address;
         EventHub events = client.source;
         Money money = e4_2.r(this.options);
         Address2 origin = this.request;
         ApiRequest apiRequest = new ApiRequest(origin, address, money);
         PixPaymentRequestData body = new PixPaymentRequestData();
         try {
            if (false) {
               throw (IOException)null;
            }
            apiRequest.payload = CollectionUtils.encode(body);
         } catch (IOException e) {
            return reactive.Single.d(e);
         }
         reactive.Single response = events.api.service.send(apiRequest);
         FragmentDataMapper mapper = new FragmentDataMapper(events, 3);
         return com.bumptech.glide.d_2.q(new singles.SingleMapper(response, mapper, 1));
      }
      case 2: {
         androidx.fragment.app.n_2 fragment = (PayGateFragment)message;
         PaymentFlowCoordinator gateway = this.gateway;
         // The coordinator's analytics field is cast to PaymentFactory, so a value of another type
         // throws here before any request is built.
         PaymentFactory factory = (PaymentFactory) gateway.analytics;
         Provider provider = Provider.BY_GOPAY;
         Address2 origin = this.request;
         Money options = this.options;
         // The GoPay payment result is created before encoding, so it exists even when encoding
         // fails and the method returns the error Single.
         PaymentResult result = factory.create(origin, provider, options);
         ItemCache client = gateway.client;
         String url = result.url;
         Address2 address = (Address2)((Ride)fragment.a).address;
         EventHub events = client.source;
         Money money = e4_2.r(options);
         ApiRequest apiRequest = new ApiRequest(origin, address, money);
         // The body is attached to a copy made by ApiRequest's copy constructor, and only that
         // copy is sent; the first request is left without a payload.
         ApiRequest copy = new ApiRequest(apiRequest);
         FawryBody body = new FawryBody();
         // The URL from the factory result travels in the body's value field.
         body.value = url;
         try {
            if (false) {
               throw (IOException)null;
            }
            copy.payload = CollectionUtils.encode(body);
         } catch (IOException e) {
            return reactive.Single.d(e);
         }
         reactive.Single response = events.api.service.send(copy);
         FragmentDataMapper mapper = new FragmentDataMapper(events, 5);
         return com.bumptech.glide.d_2.q(new singles.SingleMapper(response, mapper, 1));
      }
      case 3: {
         androidx.fragment.app.n_2 fragment = (ScreenArgs)message;
         ItemCache client = this.gateway.client;
         Address2 address = (Address2)((Ride)fragment.a).address;
         EventHub events = client.source;
         Money money = e4_2.r(this.options);
         Address2 origin = this.request;
         ApiRequest apiRequest = new ApiRequest(origin, address, money);
         try {
            if (false) {
               throw (IOException)null;
            }
            apiRequest.payload = CollectionUtils.encode(new EmailBody());
         } catch (IOException e) {
            return reactive.Single.d(e);
         }
         reactive.Single response = events.api.service.send(apiRequest);
         FragmentDataMapper mapper = new FragmentDataMapper(events, 0);
         return com.bumptech.glide.d_2.q(new singles.SingleMapper(response, mapper, 1));
      }
      case 4: {
         androidx.fragment.app.n_2 fragment = (WrappedFragment)message;
         ItemCache client = this.gateway.client;
         Address2 address = (Address2)((Ride)fragment.a).address;
         EventHub events = client.source;
         Money money = e4_2.r(this.options);
         Address2 origin = this.request;
         ApiRequest apiRequest = new ApiRequest(origin, address, money);
         try {
            if (false) {
               throw (IOException)null;
            }
            apiRequest.payload = CollectionUtils.encode(new IdentityBody());
         } catch (IOException e) {
            return reactive.Single.d(e);
         }
         reactive.Single response = events.api.service.send(apiRequest);
         FragmentDataMapper mapper = new FragmentDataMapper(events, 4);
         return com.bumptech.glide.d_2.q(new singles.SingleMapper(response, mapper, 1));
      }
      case 5: {
         androidx.fragment.app.n_2 fragment = (MessageFragment)message;
         PaymentFlowCoordinator gateway = this.gateway;
         ItemCache client = gateway.client;
         Address2 address = (Address2)((Ride)fragment.a).address;
         // The session id is read from the session manager's source, cast to HandlerRegistry,
         // before the request is built, and becomes the ProfileBody value.
         String sessionId = ((app.messages.HandlerRegistry) gateway.sessionManager.source).session.sessionId;
         EventHub events = client.source;
         Money money = e4_2.r(this.options);
         Address2 origin = this.request;
         ApiRequest apiRequest = new ApiRequest(origin, address, money);
         try {
            if (false) {
               throw (IOException)null;
            }
            ProfileBody body = new ProfileBody();
            body.value = sessionId;
            apiRequest.payload = CollectionUtils.encode(body);
         } catch (IOException e) {
            return reactive.Single.d(e);
         }
         reactive.Single response = events.api.service.send(apiRequest);
         FragmentDataMapper mapper = new FragmentDataMapper(events, 6);
         return com.bumptech.glide.d_2.q(new singles.SingleMapper(response, mapper, 1));
      }
      default: {
         androidx.fragment.app.n_2 fragment = (ArgumentFragment)message;
         PaymentFlowCoordinator gateway = this.gateway;
         PaymentFactory factory = (PaymentFactory) gateway.analytics;
         // Same flow as kind 2, but with the DANA e-wallet provider and a DanaBody carrying the
         // result URL.
         Provider provider = Provider.BY_DANA_E_WALLET;
         Address2 origin = this.request;
         Money options = this.options;
         PaymentResult result = factory.create(origin, provider, options);
         ItemCache client = gateway.client;
         String url = result.url;
         Address2 address = (Address2)((Ride)fragment.a).address;
         EventHub events = client.source;
         Money money = e4_2.r(options);
         ApiRequest apiRequest = new ApiRequest(origin, address, money);
         ApiRequest copy = new ApiRequest(apiRequest);
         DanaBody body = new DanaBody();
         body.value = url;
         try {
            if (false) {
               throw (IOException)null;
            }
            copy.payload = CollectionUtils.encode(body);
         } catch (IOException e) {
            return reactive.Single.d(e);
         }
         reactive.Single response = events.api.service.send(copy);
         FragmentDataMapper mapper = new FragmentDataMapper(events, 1);
         return com.bumptech.glide.d_2.q(new singles.SingleMapper(response, mapper, 1));
      }
      }
   }
}
