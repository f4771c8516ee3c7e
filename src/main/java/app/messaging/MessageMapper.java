/*
 * A set of single-argument transforms, picked by kind: field extractors for list models and fare
 * options, factories for new empty containers and streams, JSON codecs for stored message data,
 * and lookups of lazily created widgets on UserInfoActivity. The JSON cases come in reader/writer
 * pairs (9 with 10, 11 with 12, 13 with 14), and each writer emits the key names its reader
 * expects. Readers turn a string into nested maps keyed by order id, and writers turn those maps
 * back into a JSON array string. Kind 0 and any kind above 28 fall through to the default widget
 * lookup.
 */
package app.messaging;

import com.lanviren.taxi.android.presentation.view.TransactionsActivity;
import com.lanviren.taxi.android.presentation.view.UserInfoActivity;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import lookup.TicketKey;
import app.collections.LazyValue;
import app.fares.FareOption;
import app.json.JsonArray;
import app.json.JsonException;
import app.json.JsonObject;
import app.message.Address2;
import app.message.MessageTimeKey;
import app.streams.Stream2;
import app.reactive.Streams;
import app.fare2.RideUtils;
import app.storage.MessageStorage;
import app.ui.binding.ActivityImageWidget;
import app.ui.binding.TextFieldBinder;
import app.ui.binding.TextViewBinder;
import app.ui.binding.TextWidget;
import app.view.Toggleable;
import app.ui.input.InputHolder;
import app.ui.taxi.TaxiView;
import app.view.ValueView;

public final class MessageMapper implements Function {
    public final int kind;

    /**
     * kind chooses the branch of apply and is fixed for the mapper's lifetime.
     */
    public MessageMapper(int i) { this.kind = i; }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 1:
                // Kinds 1 to 4 only read one field of the input; an input of the wrong type throws
                // ClassCastException.
                return ((StatusItem) obj).status;
            case 2:
                return ((MessageItem) obj).record;
            case 3:
                return ((FareOption) obj).value;
            case 4:
                return ((FareOption) obj).value;
            case 5:
                // Kinds 5, 7, 15 and 16 ignore the input and return a new empty container on every
                // call, so callers never share an instance. Kinds 6 and 8 also ignore the input
                // and return a stream.
                return new HashMap();
            case 6:
                return Streams.of(false);
            case 7:
                return new HashMap();
            case 8:
                return new Stream2();
            case 9:
                // Reads an array of orders, each with an order_id and a messages array, into a map
                // from order id to a map from message time to TicketKey. A null string gives an
                // empty map.
                String str = (String) obj;
                Map hashMap = new HashMap();
                if (str != null) {
                    try {
                        JsonArray orders = new JsonArray(str);
                        for (int i = 0; i < orders.values.size(); i++) {
                            JsonObject order = orders.getObject(i);
                            Address2 orderId = Address2.fromString(order.getString("order_id"));
                            JsonArray messages = order.getArray("messages");
                            Map hashMap2 = new HashMap();
                            for (int i2 = 0; i2 < messages.values.size(); i2++) {
                                JsonObject message = messages.getObject(i2);
                                Long time = message.getLong("time");
                                String text = message.getString("text");
                                // The inner map is keyed by time, so when two messages of one
                                // order share a time, only the later one is kept.
                                hashMap2.put(time, new TicketKey(time, text, orderId, Address2.fromString(message.getString("recipient")), RideUtils.parseStatus(message.getString("status"))));
                            }
                            hashMap.put(orderId, hashMap2);
                        }
                    } catch (JsonException e) {
                        MessageStorage.LOG.error(e);
                    }
                }
                return hashMap;
            case 10:
                // Writes the map that kind 9 reads back to JSON; an empty map returns null instead
                // of an empty array.
                Map map = (Map) obj;
                if (map.isEmpty()) {
                    return null;
                }
                try {
                    JsonArray orders = new JsonArray();
                    // Each map entry becomes one order object whose messages come from the inner
                    // map's values. The inner keys are not written; the time is taken from the
                    // TicketKey itself.
                    for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                        JsonArray messages = new JsonArray();
                        for (TicketKey ticketKey : (Collection<TicketKey>) ((Map) entry.getValue()).values()) {
                            JsonObject message = new JsonObject();
                            // In this class JsonObject.put takes the value first and the key
                            // second.
                            message.put(ticketKey.resolve(2), "time");
                            message.put(ticketKey.label, "text");
                            message.put(ticketKey.primary, "recipient");
                            // States 1, 2 and 3 are written as SUCCESS, FAILURE and SENDING. Any
                            // other state reaches throw null, which raises a NullPointerException
                            // that the JsonException handler below does not catch.
                            int status = ticketKey.state;
                            String statusName;
                            if (status == 1) {
                                statusName = "SUCCESS";
                            } else if (status == 2) {
                                statusName = "FAILURE";
                            } else if (status == 3) {
                                statusName = "SENDING";
                            } else {
                                throw null;
                            }
                            message.put(statusName, "status");
                            messages.add(message);
                        }
                        JsonObject order = new JsonObject();
                        order.put(entry.getKey(), "order_id");
                        order.put(messages, "messages");
                        orders.add(order);
                    }
                    return orders.toString();
                } catch (JsonException e2) {
                    e2.printStackTrace();
                    MessageStorage.LOG.error(e2);
                    return null;
                }
            case 11:
                // Works like kind 9, but each order holds a time array. Each entry becomes a
                // MessageTimeKey of external time and message id, mapped to that entry's time
                // value.
                String str3 = (String) obj;
                Map hashMap3 = new HashMap();
                if (str3 != null) {
                    try {
                        JsonArray orders = new JsonArray(str3);
                        for (int i3 = 0; i3 < orders.values.size(); i3++) {
                            JsonObject order = orders.getObject(i3);
                            Address2 orderId = Address2.fromString(order.getString("order_id"));
                            JsonArray times = order.getArray("time");
                            HashMap hashMap4 = new HashMap();
                            for (int i4 = 0; i4 < times.values.size(); i4++) {
                                JsonObject timeEntry = times.getObject(i4);
                                Long externalTime = timeEntry.getLong("time_external");
                                Address2 messageId = Address2.fromString(timeEntry.getString("message_id"));
                                MessageTimeKey timeKey = new MessageTimeKey();
                                timeKey.externalTime = externalTime;
                                timeKey.messageId = messageId;
                                hashMap4.put(timeKey, timeEntry.getLong("time"));
                            }
                            hashMap3.put(orderId, hashMap4);
                        }
                    } catch (JsonException e3) {
                        // As in kind 9, a parse error keeps the orders read before it.
                        MessageStorage.LOG.error(e3);
                    }
                }
                return hashMap3;
            case 12:
                // The inverse of kind 11; an empty map and a write error both give null.
                Map map2 = (Map) obj;
                if (!map2.isEmpty()) {
                    try {
                        JsonArray orders = new JsonArray();
                        for (Map.Entry entry2 : (Set<Map.Entry>) map2.entrySet()) {
                            JsonArray times = new JsonArray();
                            for (Map.Entry entry3 : (Set<Map.Entry>) ((Map) entry2.getValue()).entrySet()) {
                                JsonObject timeEntry = new JsonObject();
                                MessageTimeKey timeKey = (MessageTimeKey) entry3.getKey();
                                timeEntry.put(timeKey.messageId, "message_id");
                                timeEntry.put(timeKey.externalTime, "time_external");
                                timeEntry.put(entry3.getValue(), "time");
                                times.add(timeEntry);
                            }
                            JsonObject order = new JsonObject();
                            order.put(entry2.getKey(), "order_id");
                            order.put(times, "time");
                            orders.add(order);
                        }
                        return orders.toString();
                    } catch (JsonException e4) {
                        MessageStorage.LOG.error(e4);
                    }
                }
                return null;
            case 13:
                // The flat form: each order object holds one time, read into a map from order id
                // to that Long.
                String str4 = (String) obj;
                Map hashMap5 = new HashMap();
                if (str4 != null) {
                    try {
                        JsonArray orders = new JsonArray(str4);
                        for (int i5 = 0; i5 < orders.values.size(); i5++) {
                            JsonObject order = orders.getObject(i5);
                            // If an order id repeats, the last time listed replaces the earlier
                            // ones.
                            hashMap5.put(Address2.fromString(order.getString("order_id")), order.getLong("time"));
                        }
                    } catch (JsonException e5) {
                        MessageStorage.LOG.error(e5);
                    }
                }
                return hashMap5;
            case 14:
                // The inverse of kind 13, returning null for an empty map or a write error.
                Map map3 = (Map) obj;
                if (!map3.isEmpty()) {
                    try {
                        JsonArray orders = new JsonArray();
                        for (Map.Entry entry4 : (Set<Map.Entry>) map3.entrySet()) {
                            JsonObject order = new JsonObject();
                            order.put(entry4.getKey(), "order_id");
                            order.put(entry4.getValue(), "time");
                            orders.add(order);
                        }
                        return orders.toString();
                    } catch (JsonException e6) {
                        MessageStorage.LOG.error(e6);
                    }
                }
                return null;
            case 15:
                return new HashSet();
            case 16:
                return new HashMap();
            case 17:
                // Kinds 17 to 28 and the default cast the input to UserInfoActivity and force one
                // of its lazy widget fields through LazyValue.getValue; an input of any other view
                // type throws ClassCastException.
                return (TextFieldBinder) ((LazyValue) ((UserInfoActivity) (TaxiView) obj).thirdTextField).getValue();
            case 18:
                return (ActivityImageWidget) ((LazyValue) ((UserInfoActivity) (TaxiView) obj).imageWidget).getValue();
            case 19:
                return (TextWidget) ((LazyValue) ((UserInfoActivity) (TaxiView) obj).textWidget).getValue();
            case 20:
                return (TextViewBinder) ((LazyValue) ((UserInfoActivity) (TaxiView) obj).textViewBinder).getValue();
            case 21:
                // Kinds 21–23 and 26–28 reach inside the first or second input group for its
                // title, value or tertiary part instead of returning the group itself.
                return ((InputHolder) ((LazyValue) ((UserInfoActivity) (TaxiView) obj).firstInputGroup).getValue()).title;
            case 22:
                return ((InputHolder) ((LazyValue) ((UserInfoActivity) (TaxiView) obj).firstInputGroup).getValue()).value;
            case 23:
                return ((InputHolder) ((LazyValue) ((UserInfoActivity) (TaxiView) obj).firstInputGroup).getValue()).tertiary;
            case 24:
                return (TextFieldBinder) ((LazyValue) ((UserInfoActivity) (TaxiView) obj).firstTextField).getValue();
            case 25:
                return (TextFieldBinder) ((LazyValue) ((UserInfoActivity) (TaxiView) obj).secondTextField).getValue();
            case 26:
                return ((InputHolder) ((LazyValue) ((UserInfoActivity) (TaxiView) obj).secondInputGroup).getValue()).title;
            case 27:
                return ((InputHolder) ((LazyValue) ((UserInfoActivity) (TaxiView) obj).secondInputGroup).getValue()).value;
            case 28:
                return ((InputHolder) ((LazyValue) ((UserInfoActivity) (TaxiView) obj).secondInputGroup).getValue()).tertiary;
            default:
                // The default covers kind 0 and any kind above 28 and returns the toggleable view
                // widget.
                return (Toggleable) ((LazyValue) ((UserInfoActivity) (TaxiView) obj).viewWidget).getValue();
        }
    }
}
