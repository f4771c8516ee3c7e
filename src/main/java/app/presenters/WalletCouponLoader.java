/*
 * Serves one wallet store in two ways. As a consumer it replaces the store's merchant coupons and
 * rebuilds the merchant index from them. As a callback it turns trip options into a wallet
 * availability request for the store's current route point, keeping only wallet options whose
 * price is estimated.
 */
package app.presenters;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import app.api.AccountType;
import api.PriceType;
import api.TripAvailabilityParam;
import api.TripOption;
import app.api.WalletTripAvailabilityRequest;

import app.callbacks.WalletStore;
import app.message.Address2;
import app.message.Money;
import app.payment2.MerchantCoupon;
import functions.Callback;
import functions.Consumer;
import geo.RoutePoint;
import app.trip.TripOptions;

public final class WalletCouponLoader implements Callback, Consumer {
  public final WalletStore store;

  public WalletCouponLoader(WalletStore walletStore) {
    this.store = walletStore;
  }

  @Override
  public void accept(Object obj) {
    Collection collection = (Collection) obj;
    WalletStore walletStore = this.store;
    // The collection is stored as is, then the index is cleared and refilled, so entries from an
    // earlier list do not survive; with two coupons for the same merchant, the one later in
    // iteration order remains.
    walletStore.merchants = collection;
    HashMap hashMap = (HashMap) walletStore.merchantIndex;
    hashMap.clear();
    Iterator it = collection.iterator();
    while (it.hasNext()) {
      MerchantCoupon merchantCoupon = (MerchantCoupon) it.next();
      hashMap.put(merchantCoupon.merchant, merchantCoupon);
    }
  }

  @Override
  public Object apply(Object obj) {
    TripOptions tripOptions = (TripOptions) obj;
    WalletStore walletStore = this.store;
    walletStore.getClass();
    WalletTripAvailabilityRequest walletTripAvailabilityRequest = new WalletTripAvailabilityRequest();
    RoutePoint routePoint = (RoutePoint) walletStore.routePoint;
    ArrayList list = new ArrayList<>();
    // Collect the wallet options offered for the current route point
    Map map = (Map) tripOptions.optionsByPoint.get(routePoint);
    for (Iterator iterator = (map == null ? Collections.EMPTY_SET : map.entrySet()).iterator(); iterator.hasNext();) {
      Map.Entry entry = (Map.Entry) iterator.next();
      if (entry.getKey() == AccountType.WALLET) {
        list.addAll((Collection) entry.getValue());
      }
    }
    for (TripOption tripOption : (ArrayList<TripOption>) list) {
      // Only ESTIMATED and FIXED_ESTIMATED prices are sent; three wallet options where one has
      // another price type give two params.
      if (tripOption.priceType == PriceType.ESTIMATED || tripOption.priceType == PriceType.FIXED_ESTIMATED) {
        // mappedAddress is null when the option's address is not in the store's addressMap; the
        // param is added anyway.
        Address2 mappedAddress = (Address2) ((HashMap) walletStore.addressMap).get(tripOption.address);
        Address2 address = tripOption.address;
        Money price = tripOption.price;
        TripAvailabilityParam param = new TripAvailabilityParam();
        param.mappedAddress = mappedAddress;
        param.address = address;
        param.price = price;
        // params is created on first use, so it stays null when no option qualifies.
        if (walletTripAvailabilityRequest.params == null) {
          walletTripAvailabilityRequest.params = new ArrayList();
        }
        walletTripAvailabilityRequest.params.add(param);
      }
    }
    return walletTripAvailabilityRequest;
  }
}
