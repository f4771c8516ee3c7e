package app.checkout.list;

import java.util.Objects;

import app.api.TripState;

import app.message.Address2;
import app.message.Money;
import app.message.Waypoint;

import app.util3.MoneyUtils;
import app.util3.GeoUtils;

import util.compare.Item;

/**
 * A trip row of the trips list. Identity is orderId; content covers every displayed field.
 */
public final class WalletListItem implements Item {
  @Override
  public final ViewType getViewType() {
    return ViewType.ITEM;
  }

  public final Address2 orderId;
  public final TripState state;
  public final Money paid;
  public final Money price;
  public final boolean enabled;
  public final long time;
  public final Waypoint pickup;
  public final Waypoint destination;
  public final String description;

  public WalletListItem(
      Address2 orderId,
      TripState state,
      Money paid,
      Money price,
      boolean enabled,
      long time,
      Waypoint pickup,
      Waypoint destination,
      String description) {
    this.orderId = orderId;
    this.state = state;
    this.paid = paid;
    this.price = price;
    this.enabled = enabled;
    this.time = time;
    this.pickup = pickup;
    this.destination = destination;
    this.description = description;
  }

  @Override
  public final boolean isSameItem(Item a) {
    // Casts without a check, so this item must only be compared with other WalletListItem
    // instances.
    WalletListItem other = (WalletListItem) a;
    Address2 orderId = other.orderId;
    Address2 address2 = Address2.DEFAULT;
    return Objects.equals(this.orderId, orderId);
  }

  @Override
  public final boolean isSameContent(Item a) {
    WalletListItem other = (WalletListItem) a;
    // state compares with ==. Money compares by amount and waypoints by marker state, so other
    // differences inside those objects do not count. A changed time alone makes the content
    // differ.
    return (state == other.state)
        && (MoneyUtils.isSameAmount(paid, other.paid))
        && (MoneyUtils.isSameAmount(price, other.price))
        && (enabled == other.enabled)
        && (time == other.time)
        && (GeoUtils.sameMarkerState(pickup, other.pickup))
        && (GeoUtils.sameMarkerState(destination, other.destination))
        && (Objects.equals(description, other.description));
  }
}
