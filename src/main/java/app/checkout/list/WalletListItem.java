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
 * Wallet row in the list. Identity is walletId; content covers every displayed field.
 */
public final class WalletListItem implements Item {
  @Override
  public final ViewType getViewType() {
    return ViewType.ITEM;
  }

  public final Address2 walletId;
  public final TripState merchant;
  public final Money title;
  public final Money subtitle;
  public final boolean enabled;
  public final long updatedAt;
  public final Waypoint leftIcon;
  public final Waypoint rightIcon;
  public final String description;

  public WalletListItem(
      Address2 walletId,
      TripState merchant,
      Money title,
      Money subtitle,
      boolean enabled,
      long updatedAt,
      Waypoint leftIcon,
      Waypoint rightIcon,
      String description) {
    this.walletId = walletId;
    this.merchant = merchant;
    this.title = title;
    this.subtitle = subtitle;
    this.enabled = enabled;
    this.updatedAt = updatedAt;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.description = description;
  }

  @Override
  public final boolean isSameItem(Item a) {
    // Casts without a check, so this item must only be compared with other WalletListItem
    // instances.
    WalletListItem other = (WalletListItem) a;
    Address2 walletId = other.walletId;
    Address2 address2 = Address2.DEFAULT;
    return Objects.equals(this.walletId, walletId);
  }

  @Override
  public final boolean isSameContent(Item a) {
    WalletListItem other = (WalletListItem) a;
    // merchant compares with ==. Money compares by amount and icons by marker state, so other
    // differences inside those objects do not count. A changed updatedAt alone makes the content
    // differ.
    return (merchant == other.merchant)
        && (MoneyUtils.isSameAmount(title, other.title))
        && (MoneyUtils.isSameAmount(subtitle, other.subtitle))
        && (enabled == other.enabled)
        && (updatedAt == other.updatedAt)
        && (GeoUtils.sameMarkerState(leftIcon, other.leftIcon))
        && (GeoUtils.sameMarkerState(rightIcon, other.rightIcon))
        && (Objects.equals(description, other.description));
  }
}
