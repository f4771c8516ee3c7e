/*
 * One callback class stands in for many stream steps: consumers, predicates, mappers, a
 * two-argument combiner and a Tasks continuation. The kind value fixed at construction picks the
 * branch inside accept, test and apply, so a single instance answers for exactly one step. The
 * accept branches log failures or track analytics events. The test branches pass a Boolean through
 * or negate it. The single-argument apply branches unwrap or convert responses into flows,
 * Singles, Optionals or logout events. The two-argument apply sets an order's total from a
 * delivery time.
 */
package app.stream;
import reactive.Single;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import api.ApiResponse;
import app.api.OrderDetails;
import app.api.PaymentMethod2;
import app.api.AccountType;
import app.api.GeocodeResponse;
import api.NearbyPlaceDetails;
import api.PlaceList;

import kotlin.Unit;

import app.account.LogoutAction;
import app.dialog.LogoutEvent;

import app.order.CreateOrderData;
import app.message.Address;
import app.elvozo.ValueMapper;
import app.util3.CollectionUtils;
import util.compare.Dispatcher;
import util.compare.DiffItemContract;
import app.analytics.Analytics;
import app.tracking.ScreenConstants;
import logging.Logger2;

/**
 * Callback shared by several stream steps; {@code kind} selects the behaviour.
 */
public final class ActionDispatcher implements
  functions.Consumer,
  callbacks.Function,
  callbacks.Predicate,
  SuccessContinuation,
  functions.Mapper,
  streams.Filter,
  consumers.Sink,
  Dispatcher,
  streams.Combiner {
  /**
   * Read by every switch below; any value without its own case falls to that switch's default
   * branch. For example, kind 8 tracks a shortcut click in accept and is treated as a PlaceList in
   * apply.
   */
  public final int kind;


  public ActionDispatcher(final int kind) {
    this.kind = kind;
  }

  @Override
  public void dispatch(final Object item, final DiffItemContract contract) {
    throw new ClassCastException();
  }

  @Override
  public void accept(final Object value) {
    // Kinds 0, 2, 5 and 7 cast the value to Throwable and throw ClassCastException on anything
    // else. Kinds 4 and 12 to 15 ignore the value.
    switch (kind) {
      case 0:
        Logger2.error("Cache write error: " + ((Throwable) value).getMessage());
        break;
      case 2:
        Logger2.error("Impression store read fail: " + ((Throwable) value).getMessage());
        break;
      case 4:
        Logger2.debug("Fetched from cache");
        break;
      case 5:
        Logger2.error("Cache read error: " + ((Throwable) value).getMessage());
        break;
      case 7:
        Logger2.error("Impressions store read fail: " + ((Throwable) value).getMessage());
        break;
      case 12:
        Analytics.track("DEV_Geo_Geocode_From_Cache");
        break;
      case 13:
        Analytics.track("DEV_Geo_Geocode_Used_On_Platform");
        break;
      case 14:
        Analytics.track("DEV_Geo_Geocode_Used_On_Server");
        break;
      case 15:
        Analytics.track("DEV_Geo_Geocode_Used_On_Server");
        break;
      default: {
        final int screen = ScreenConstants.CURRENT_SCREEN;
        Analytics.track("Order_ShortcutClick");
        break;
      }
    }
  }

  @Override
  public boolean test(final Object value) {
    // The cast and the unboxing happen before the switch, so a non-Boolean or null value throws
    // for every kind.
    final Boolean flag = (Boolean) value;
    switch (kind) {
      case 3: {
        return !flag;
      }
      default: {
        return flag;
      }
    }
  }

  @Override
  public Task then(final Object resolution) {
    // The resolution is ignored and an already completed task with a null result is returned, so
    // the continuation finishes at once.
    return Tasks.forResult(null);
  }

  @Override
  public Object apply(final Object t) {
    // Each kind expects its own input type for t, and a mismatched input throws ClassCastException
    // at the cast.
    switch (kind) {
      case 1: {
        return results.Results.NONE;
      }
      case 6: {
        final messages.MessageEnvelope msg = (messages.MessageEnvelope) t;
        final int type = app.common.DataType.classify(msg.payload().type());
        // Only the first four message types can be displayed.
        if (type == 0 || type == 1 || type == 2 || type == 3) {
          return reactive.Flow.flowOf(msg);
        } else {
          Logger2.debug("Filtering non-displayable message");
          return operators.Flows.EMPTY;
        }
      }
      case 10: {
        return Unit.INSTANCE;
      }
      case 11: {
        final ApiResponse response = (ApiResponse) t;
        return response.value;
      }
      case 16: {
        return Optional.of(t);
      }
      case 18: {
        return new LogoutEvent(LogoutAction.EXIT, null);
      }
      case 19: {
        return new LogoutEvent(LogoutAction.LOGOUT_ACCOUNT, null);
      }
      case 20:
        return com.bumptech.glide.d_2.n(app.reactive.completable.EmptyCompletable.EMPTY);
      case 22: {
        final CreateOrderData createOrderData = (CreateOrderData) t;
        // An incomplete value is swapped for one built from two empty Optionals, so partial data
        // never goes downstream.
        return createOrderData.isComplete() ? createOrderData : (new CreateOrderData(Optional.empty(), Optional.empty()));
      }
      case 23: {
        final Map to = (Map) t;
        return to.values();
      }
      case 24: {
        final Collection saved = (Collection) t;
        return CollectionUtils.map(saved, new ValueMapper(2));
      }
      case 25: {
        final OrderDetails orderDetails = (OrderDetails) t;
        // The incoming object is modified in place and returned as it is, not copied.
        orderDetails.ready = true;
        return orderDetails;
      }
      case 27: {
        final Address address = ((GeocodeResponse) t).address;
        return address != null ? reactive.Observable.just(address) : com.bumptech.glide.d_2.o(app.sources.ImageSource.EMPTY);
      }
      case 28: {
        final Address address_2 = ((NearbyPlaceDetails) t).address;
        // Unlike kind 27, a missing address ends in an error Single with a message rather than an
        // empty source.
        return address_2 != null ? reactive.Single.just(address_2) : reactive.Single.error(new RuntimeException("Nearby place details has not been found."));
      }
      default: {
        final PlaceList placeList = (PlaceList) t;
        final ArrayList places = placeList.places;
        return places != null ? reactive.Observable.just(places) : com.bumptech.glide.d_2.o(app.sources.ImageSource.EMPTY);
      }
    }
  }

  @Override
  public Object apply(final Object a, final Object b) {
    final OrderDetails orderDetails = (OrderDetails) a;
    final Double delTime = (Double) b;
    // A null list counts as empty, so the single-cash check below is false and the delivery time
    // is used.
    final List<PaymentMethod2> items = orderDetails.items != null ? orderDetails.items : new ArrayList<PaymentMethod2>();
    // If there is one item and it is CASH, the total is 0.0. Otherwise, for example with two items
    // and delTime 12.5, the total is 12.5. delTime is unboxed only in that second case.
    orderDetails.total = items.size() == 1 && items.get(0).paymentMethodType == AccountType.CASH ? 0.0d : (double) delTime;
    return orderDetails;
  }
}
