/*
 * Holds one integer kind and implements a dozen callback and function interfaces, so one small
 * object can stand in for many different lambdas. The logging receiver, the one-argument map and
 * test, and the two-argument apply each branch on kind, and each sends unlisted kinds to its own
 * default branch. The other methods ignore kind and always do the same thing. Each branch casts
 * its arguments to the types that branch expects, so a mismatched kind and input fails with
 * ClassCastException.
 */
package app.core;

import api.ApiEvent;
import app.api.ApiMessage;
import app.api.OrderDetails;
import app.api.TripState;

import util.compare.Item;
import binding.ItemBinder;
import util.compare.DiffItemContract;

import app.order.CreateOrderData;

import com.bumptech.glide.e_2;
import com.google.firebase.abt.component.AbtRegistrar;

import app.reactive.jobs.CompletedJob;

import components.ComponentCreator;
import components.ComponentSource;

import config.ConfigArray;
import config.ConfigException;
import config.ConfigNode;

import app.controller.Controller;

import app.convert.Converter;

import app.connectivity.DeviceInfo;
import device.ListAdder;

import app.fare2.RideUtils;

import functions.BiCondition;
import functions.Callback;
import functions.Combiner;
import app.conditions.Condition;
import functions.Receiver;
import functions.Selector;

import app.message.Address2;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Optional;

import app.messaging.HeaderItem;
import app.messaging.ListCallbacks;
import app.messaging.StatusItem;

import app.order2.PassengerOrder;

import paging.PageAction;
import app.phone.PageEvent;

import payment.card.CardInfo;

import pricing.Quote;

import app.protocol.ProtocolMessage;

import region.RegionInfo;

import requests.Request;

import result.Wrapper;

import network.settings.Ride;

import routes.Route;
import route.RouteDefaults;

import app.transform.Transformer;

import app.ui5.TextHolder;

import app.util3.CollectionUtils;
import app.util3.MapEntry;

import app.ui.binding.TextViewBinder;

/**
 * Shared implementation of several callback interfaces; {@code kind} selects the behaviour.
 */
public final class SwitchAdapter implements Receiver, Callback, ComponentCreator, Combiner, Condition, Converter, Transformer, BiCondition, ItemBinder, Selector, functions.Observer {
    /**
     * Set once in the constructor and never changed; it decides the branch in accept, map, the
     * one-argument test and the two-argument apply, while bind, combineOptionals, buildComponent,
     * transform and the two-argument test behave alike for every value.
     */
    public final int kind;

    public SwitchAdapter(int i) {
        this.kind = i;
    }

    /**
     * Function and BiFunction both declare andThen, with unrelated return types; this one override
     * (returning a type that is both) lets the class be both. The callbacks are never chained.
     */
    @Override
    public SwitchAdapter andThen(java.util.function.Function after) {
        // Any attempt to compose this adapter fails here at once instead of returning a composed
        // function.
        throw new UnsupportedOperationException("andThen");
    }

    @Override
    public void bind(Object item, DiffItemContract itemView) {
        // The item must be a HeaderItem and the view both a ListCallbacks and a TextHolder, or the
        // casts throw; the header's title goes straight to the text binder.
        HeaderItem headerItem = (HeaderItem) item;
        TextViewBinder textViewBinder = ((TextHolder) ((ListCallbacks) itemView)).text;
        String str = headerItem.title;
        textViewBinder.setText(str);
    }

    @Override
    public void accept(Object var) {
        // Every kind logs the throwable and returns: kind 1 logs at error level through
        // RegionInfo's logger, kind 25 warns about the rooted check, and any other kind, such as
        // 3, warns about the emulator check.
        int kind = this.kind;
        Throwable error = (Throwable) var;
        switch (kind) {
            case 1:
                RegionInfo.LOGGER.error("Error on get region info.", error);
                return;
            case 25:
                DeviceInfo.LOGGER.warn("Error while check is rooted", error);
                return;
            default:
                DeviceInfo.LOGGER.warn("Error while check is emulator", error);
                return;
        }
    }

    // Callback and Converter both declare apply; it is the same mapping.
    @Override
    public Object apply(Object obj) {
        return map(obj);
    }

    @Override
    public Object map(Object obj) {
        // Unlisted kinds reach the default, which expects a CardInfo whose payload is a Ride with
        // Address2 endpoints (a card's route: the card and its gateway, as the card-route index keeps them).
        switch (kind) {
            // Kind 2 expects a ProtocolMessage that is also an ApiMessage and returns its value.
            case 2:
                return ((ApiMessage) ((ProtocolMessage) obj)).value;
            case 4:
                Controller controller = (Controller) obj;
                return com.bumptech.glide.d_2.n(CompletedJob.VALUE);
            case 6:
                ApiEvent apiEvent = (ApiEvent) obj;
                return new MapEntry(null, null);
            case 10:
                return ((Wrapper) obj).content;
            case 12:
                return ((PassengerOrder) obj).getOrderStatus();
            case 14:
                List list = (List) obj;
                return null;
            case 15:
                // Kind 15 copies the set into a new list in the set's iteration order, which for a
                // LinkedHashSet is insertion order; a set built by adding b then a gives [b, a].
                return new ArrayList((LinkedHashSet) obj);
            case 22:
                Request request = (Request) obj;
                return new PageEvent(PageAction.LOAD_MORE, null);
            case 27:
                // Optional.of rejects null, so kind 27 throws NullPointerException on a null
                // input.
                return Optional.of(obj);
            default:
                // Any input that is not a CardInfo, or whose payload is not a Ride, fails with
                // ClassCastException here.
                Ride ride = (Ride) ((CardInfo) obj).a;
                Address2 origin = (Address2) ride.origin;
                Address2 destination = (Address2) ride.destination;
                int i = RouteDefaults.DEFAULT_INDEX;
                return new Route(origin, destination);
        }
    }

    @Override
    public Object combineOptionals(Object obj, Object obj2, Object obj3) {
        // The list passed in is changed in place and returned; each present Optional goes to a
        // ListAdder on that list, first obj2 with tag 0, then obj3 with tag 1, and an empty
        // Optional never reaches one.
        List list = (List) obj;
        Optional optional = (Optional) obj2;
        Optional optional2 = (Optional) obj3;
        optional.ifPresent(new ListAdder(0, list));
        optional2.ifPresent(new ListAdder(1, list));
        return list;
    }

    @Override
    public Object buildComponent(ComponentSource source) {
        return AbtRegistrar.a(source);
    }

    @Override
    public Object transform(Object obj) {
        String str = (String) obj;
        // Input that CollectionUtils judges empty yields null instead of the converted value.
        return CollectionUtils.isEmpty(str) ? null : e_2.f(str);
    }

    @Override
    public boolean test(Object obj, Object obj2) {
        // Two status items count as the same when their status fields compare equal with ==.
        return ((StatusItem) obj).status == ((StatusItem) obj2).status;
    }

    @Override
    public boolean test(Object obj) {
        switch (kind) {
            case 8:
                // Kinds 8 and 11 and the default all read the order status: 8 accepts only
                // STARTED, 11 accepts STARTED or TRANSFERRING, and any kind other than 8, 9 and 11
                // accepts only TRANSFERRING.
                return ((PassengerOrder) obj).getOrderStatus() == TripState.STARTED;
            case 9:
                // Kind 9 negates a Boolean, so true gives false; a null input throws while
                // unboxing.
                return !((Boolean) obj).booleanValue();
            case 11:
                PassengerOrder passengerOrder = (PassengerOrder) obj;
                return passengerOrder.getOrderStatus() == TripState.STARTED || passengerOrder.getOrderStatus() == TripState.TRANSFERRING;
            default:
                return ((PassengerOrder) obj).getOrderStatus() == TripState.TRANSFERRING;
        }
    }

    @Override
    public Object apply(Object obj, Object obj2) {
        switch (kind) {
            case 5:
                MapEntry mapEntry = (MapEntry) obj;
                Optional optional = (Optional) obj2;
                Optional.ofNullable((Quote) mapEntry.key);
                Optional ofNullable = Optional.ofNullable((OrderDetails) mapEntry.value);
                // The entry's value becomes the optional order details, and obj2 is handed on
                // unchanged as the second argument.
                return new CreateOrderData(ofNullable, optional);
            case 7:
                MapEntry mapEntry2 = (MapEntry) obj;
                kotlin.Unit request = (kotlin.Unit) obj2;
                // Kind 7 ignores its second argument and wraps the entry's key, which may be null,
                // as optional order details.
                return Optional.ofNullable((OrderDetails) mapEntry2.key);
            case 17:
                // Kind 17 reads a string field, and an empty string is the fallback.
                return ((ConfigNode) obj).optString((String) obj2, "");
            case 18:
                ConfigNode configNode = (ConfigNode) obj;
                String key = (String) obj2;
                Object value = configNode.get(key);
                // Kind 18 requires a nested ConfigNode: a value of any other type throws
                // ConfigException with the quoted key in its message.
                if (!(value instanceof ConfigNode)) {
                    throw new ConfigException(RideUtils.concat("JSONObject[", ConfigNode.quote(key), "] is not a JSONObject."));
                }
                return (ConfigNode) value;
            case 19:
                // Kind 19 returns the raw value for the key without any type check.
                return ((ConfigNode) obj).opt((String) obj2);
            default:
                ConfigArray configArray = (ConfigArray) obj;
                ArrayList arrayList = configArray.list;
                Object result = null;
                // The index is checked by hand: a negative index, or one at or past the size, such
                // as 3 on a three-element list, gives a null element instead of an index
                // exception.
                Object element = ((Integer) obj2).intValue() < 0 || ((Integer) obj2).intValue() >= arrayList.size() ? null : arrayList.get(((Integer) obj2).intValue());
                // An element equal to ConfigNode.NULL yields null; any other element is returned
                // as its toString text.
                if (!ConfigNode.NULL.equals(element)) {
                    result = element.toString();
                }
                return result;
        }
    }

}
