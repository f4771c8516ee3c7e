/*
 * An immutable payment choice built from one TripRequest at a given time. The constructor copies
 * the request's fields and derives amount from the expiry calculation at that time. The option is
 * selected by default when the request's origin equals defaultOrigin. It is selectable when no
 * merchant is given or the request's destination equals it. isEqual identifies options by walletId
 * alone, while isSimilar compares every other field, so a diff can tell a moved option from a
 * changed one.
 */
package app.checkout.model;

import java.util.Objects;

import app.fare.FareUtilsKt;
import app.message.Address2;
import app.message.Money;
import app.browser.TripRequest;
import app.util3.MoneyUtils;
import util.compare.AbstractEquality;

public final class PaymentOption extends AbstractEquality {
  public final boolean selectedByDefault;
  public final boolean selectable;
  public final Address2 walletId;
  public final Integer sortOrder;
  public final String label;
  public final Long amount;
  public final Money fee;
  public final double rate;
  public final Money total;

  public PaymentOption(TripRequest tripRequest, Address2 merchant, Address2 defaultOrigin, long time) {
    this.walletId = tripRequest.origin;
    this.sortOrder = tripRequest.index;
    this.label = tripRequest.label;
    this.amount = FareUtilsKt.daysUntilExpiry(tripRequest, time);
    this.fee = tripRequest.originPoint;
    this.rate = tripRequest.distance;
    this.total = tripRequest.destinationPoint;
    Address2 tripOrigin = tripRequest.origin;
    Address2 address2 = Address2.DEFAULT;
    this.selectedByDefault = Objects.equals(tripOrigin, defaultOrigin);
    // A null merchant makes every option selectable. Otherwise only requests whose destination
    // equals the merchant are.
    this.selectable = merchant == null || tripRequest.destination.equals(merchant);
  }

  @Override
  public final boolean isEqual(AbstractEquality a) {
    // A null argument, or one of another type, is never equal.
    PaymentOption other = a instanceof PaymentOption ? (PaymentOption) a : null;
    if (other == null) return false;
    Address2 tripOrigin = other.walletId;
    Address2 address2 = Address2.DEFAULT;
    return Objects.equals(this.walletId, tripOrigin);
  }

  @Override
  public final boolean isSimilar(AbstractEquality a) {
    // Unlike isEqual, this casts without a type check. Nullable fields use Objects.equals and
    // Money uses amount comparison. rate uses ==, so a NaN rate never matches. walletId is left
    // out.
    PaymentOption other = (PaymentOption) a;
    return (Objects.equals(sortOrder, other.sortOrder))
        && (Objects.equals(label, other.label))
        && (Objects.equals(amount, other.amount))
        && (MoneyUtils.isSameAmount(fee, other.fee))
        && (MoneyUtils.isSameAmount(total, other.total))
        && (rate == other.rate)
        && selectedByDefault == other.selectedByDefault
        && selectable == other.selectable;
  }
}
