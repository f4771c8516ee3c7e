/*
 * Bundles many small, stateless functions behind one class, with the opcode picking what each
 * interface method does. The same instance can serve as predicate, one- or two-argument mapper,
 * three-way combiner, consumer or sRGB transfer curve. Opcode numbers are shared across methods
 * but mean different things in each, and any opcode a method does not list runs that method's
 * default branch. Some branches build pipelines from further DispatchFunctions: opcode 21 maps
 * with 19 and combines with 20.
 */
package app.presenters;

import app.analytics.Analytics;
import app.api.OrderRequest;
import app.api.Payment;
import app.api.PaymentStatus;
import app.api.PaymentTransactionState;
import app.api.PaymentTransactionUpdate;
import app.api.ResponseStatus;
import app.api.StatusResponse;
import app.api.TransactionTypes;
import app.api.ValueResult;
import app.coupons.CouponEventBuilder;
import app.coupons.Coupons;
import action.ActionPayload;
import functions.Callback;
import app.conditions.Condition;
import functions.Consumer;
import functions.Observer;
import app.functions.TriFunction;
import app.mapping.MapPair;
import app.mapping.MapPairs;
import app.message.Address2;
import app.message.AddressType;
import app.message.Location2;
import app.message.Waypoint;
import app.order2.PassengerOrder;
import reactive.ActivityObservable;
import reactive.Observable;
import reactive.Single;
import app.sources.ImageSource;
import app.sources.SourceReducer;
import x50.Disposable;
import operators.Transform;
import app.ui.model.ItemsSelection;
import app.util3.CollectionUtils;
import app.util3.GeoUtils;
import app.util3.MapEntry;
import colorspace.TransferFunction;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Optional;

public final class DispatchFunctions
implements Condition, Observer, Callback, Consumer, TriFunction, TransferFunction {
    // Selects which behaviour each method runs.
    public final int opcode;
    public DispatchFunctions(int opcode) {
        this.opcode = opcode;
    }

    // Opcode 28 encodes linear light to sRGB; every other opcode decodes sRGB to linear light.
    @Override
    public double applyGamma(double value) {
        // Example for encoding: 0.214 is above the threshold. 0.214^0.41667 ≈ 0.526, minus 0.0521
        // gives about 0.474, and dividing by 0.9479 gives about 0.500. Below the threshold the
        // value is only divided, so 0.0015 gives about 0.0194.
        switch (this.opcode) {
            case 28: {
                // Working on the magnitude and restoring the sign with copySign makes both curves
                // odd. So -0.214 encodes to about -0.500, rather than the NaN that pow returns for
                // a negative base.
                double magnitude = value < 0.0 ? -value : value;
                double divisor;
                if (magnitude >= 0.0031308049535603718) {
                    magnitude = Math.pow(magnitude, 0.4166666666666667) - 0.05213270142180095;
                    divisor = 0.9478672985781991;
                } else {
                    divisor = 0.07739938080495357;
                }
                return Math.copySign(magnitude / divisor, value);
            }
            default: {
                double magnitude = value < 0.0 ? -value : value;
                // Example: 0.5 is above 0.04045, so 0.9479 × 0.5 + 0.0521 ≈ 0.526, and 0.526^2.4 ≈
                // 0.214. This reverses the encoding example. 0.02 is below the threshold and is
                // only scaled, to about 0.00155.
                double linear = magnitude >= 0.04045 ? Math.pow(0.9478672985781991 * magnitude + 0.05213270142180095, 2.4) : magnitude * 0.07739938080495357;
                return Math.copySign(linear, value);
            }
        }
    }

    @Override
    public void accept(Object object) {
        switch (this.opcode) {
            case 3: {
                Disposable task2 = (Disposable)object;
                // The subscription handle is ignored; only the fact that a subscription started is
                // logged.
                Analytics.logEvent("DEV_Geo_Geocode_UX_Pin_Edit_Waypoint");
                return;
            }
            case 7: {
                // The payload is cast, which throws on a wrong type, and otherwise ignored.
                ActionPayload screenEvent = (ActionPayload)object;
                return;
            }
            default: 
        }
        // Every other opcode treats the value as a coupon activation response. Only SUCCEEDED logs
        // the success event, and any other status, including null, logs the error event.
        StatusResponse response = (StatusResponse)object;
        int marker = Coupons.marker;
        if (response.status == ResponseStatus.SUCCEEDED) {
            Analytics.logEventWithParams("Wallet_CouponActivationSuccess", new CouponEventBuilder(response, 0));
            return;
        }
        Analytics.logEventWithParams("Wallet_CouponActivationError", new CouponEventBuilder(response, 1));
    }

    @Override
    public Object apply(Object object, Object object2) {
        boolean trueValue = true;
        switch (this.opcode) {
            case 1: {
                Boolean first = (Boolean)object;
                Boolean second = (Boolean)object2;
                // Opcodes 1, 5, 9 and 10 all compute a logical OR. A null Boolean throws on
                // unboxing.
                boolean result = first != false || second != false ? trueValue : false;
                return result;
            }
            default: {
                // Unlisted opcodes return the smaller of two Longs. This includes 20, which the
                // opcode-21 mapper uses as its combiner.
                return Math.min((Long)object, (Long)object2);
            }
            case 5: {
                Boolean first = (Boolean)object;
                Boolean second = (Boolean)object2;
                boolean result = first != false || second != false ? trueValue : false;
                return result;
            }
            case 9: {
                Boolean first = (Boolean)object;
                Boolean second = (Boolean)object2;
                boolean result = first != false || second != false ? trueValue : false;
                return result;
            }
            case 10: {
                Boolean first = (Boolean)object;
                Boolean second = (Boolean)object2;
                boolean result = first != false || second != false ? trueValue : false;
                return result;
            }
            case 15: {
                Map map = (Map)object;
                Map map2 = (Map)object2;
                int marker = MapPairs.marker;
                return new MapPair(map, map2);
            }
            case 17: 
        }
        // Opcode 17 pairs an address with a string in a MapEntry.
        Address2 address2 = (Address2)object;
        String string = (String)object2;
        return new MapEntry(address2, string);
    }

    @Override
    public Object combineThree(Object object, Object object2, Object object3) {
        // Ignores the opcode: the three inputs are always combined into one ItemsSelection, and
        // the casts throw on wrong types.
        return new ItemsSelection((Collection)object, (Collection)object2, (Boolean)object3);
    }

    @Override
    public boolean test(Object object) {
        switch (this.opcode) {
            default: {
                Collection collection = (Collection)object;
                // Unlisted opcodes pass only non-empty collections; the XOR with true negates
                // isEmpty.
                return collection.isEmpty() ^ true;
            }
            case 0: 
            case 4: 
            case 6: 
            case 22: {
                // Opcodes 0, 4, 6 and 22 use the value itself as the answer, so only true passes
                // and null throws.
                return (Boolean)object;
            }
            case 24: 
        }
        // Opcode 24 passes only payment updates that have reached PAID or REJECTED. The type is
        // read but does not affect the result.
        PaymentTransactionState paymentTransactionState = ((PaymentTransactionUpdate)object).state;
        TransactionTypes transactionTypes = paymentTransactionState.type;
        PaymentStatus paymentStatus = paymentTransactionState.status;
        return paymentStatus == PaymentStatus.PAID || paymentStatus == PaymentStatus.REJECTED;
    }

    @Override
    public Object apply(Object object) {
        Object single;
        ImageSource imageSource = ImageSource.INSTANCE;
        ResponseStatus succeeded = ResponseStatus.SUCCEEDED;
        switch (this.opcode) {
            default: {
                Collection collection = (Collection)object;
                return CollectionUtils.fromCollection(collection);
            }
            case 23: {
                StatusResponse response = (StatusResponse)object;
                // Only a SUCCEEDED response continues as a value; any other status becomes an
                // error Single with a fixed message.
                if (response.status == succeeded) {
                    single = Single.just(response);
                    return single;
                }
                Throwable throwable = new Throwable("Not succeed status of referral response.");
                return Single.error(throwable);
            }
            case 21: {
                List list = (List)object;
                // Maps each PassengerOrder to its request data with opcode 19 and combines the
                // results with opcode 20. In the two-argument apply that is the Math.min default,
                // so the combined result is the smallest Long among the orders.
                ActivityObservable activityObservable = ActivityObservable.fromList(list);
                DispatchFunctions dispatchFunctions = new DispatchFunctions(19);
                activityObservable.getClass();
                ActivityObservable activityObservable2 = com.bumptech.glide.d_2.p(new Transform(activityObservable, dispatchFunctions, 3));
                DispatchFunctions dispatchFunctions2 = new DispatchFunctions(20);
                activityObservable2.getClass();
                return com.bumptech.glide.d_2.o(new SourceReducer(3, activityObservable2, dispatchFunctions2));
            }
            case 19: {
                // Casts the order's message to OrderRequest; any other message type throws
                // ClassCastException.
                return ((OrderRequest)((PassengerOrder)object).message).data;
            }
            case 18: {
                return (Payment)((MapEntry)object).value;
            }
            case 16: {
                // An empty Optional becomes null, which is what fromNullable receives in place of
                // a value.
                String string = (String)((Optional)object).orElse(null);
                return Observable.fromNullable(string);
            }
            case 13: {
                ValueResult valueResult = (ValueResult)object;
                // present decides the branch. When it is false, the value is ignored and the
                // ImageSource-based observable is returned instead; a null present throws.
                if (valueResult.present.booleanValue()) {
                    single = Observable.just(valueResult.value);
                    return single;
                }
                return com.bumptech.glide.d_2.o(imageSource);
            }
            case 12: {
                StatusResponse response = (StatusResponse)object;
                if (response.status == succeeded) {
                    return Observable.just(response);
                }
                return com.bumptech.glide.d_2.o(imageSource);
            }
            case 11: {
                Collection collection = (Collection)object;
                // Returns a Boolean rather than a stream: true when the collection has elements.
                return collection.isEmpty() ^ true;
            }
            case 8: {
                String string = (String)object;
                // Optional.of throws on a null string, so callers must not pass one.
                return Optional.of(string);
            }
            case 2: 
        }
        // Opcode 2 wraps a bare location in a new Waypoint of type LOCATION.
        Location2 location2 = (Location2)object;
        int index = GeoUtils.DEFAULT_INDEX;
        Waypoint waypoint = new Waypoint(AddressType.LOCATION);
        waypoint.location = location2;
        return waypoint;
    }
}
