/*
 * Maps each TripRequest to a PaymentOption, applying the same merchant, default origin and time to
 * every element.
 */
package app.checkout.model;

import java.util.function.Function;

import app.message.Address2;
import app.browser.TripRequest;

public final class PaymentOptionMapper implements Function {
  public final Address2 merchant;
  public final Address2 defaultOrigin;
  public final long time;

  public PaymentOptionMapper(Address2 firstAddress, Address2 second, long time) {
    this.merchant = firstAddress;
    this.defaultOrigin = second;
    this.time = time;
  }

  @Override
  public final Object apply(Object v) {
    // The input must be a TripRequest; anything else throws ClassCastException.
    return new PaymentOption((TripRequest) v, this.merchant, this.defaultOrigin, this.time);
  }
}
