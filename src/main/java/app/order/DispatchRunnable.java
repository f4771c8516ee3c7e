/*
 * Packs a deferred action as a tag, a target and an argument; run() casts both objects to the
 * types that tag expects and makes one small change. Most tags either put a fragment-like value
 * into a store, keyed by the pickup address of its Ride, or remove the entries matching an
 * address. Other tags emit state strings, cancel a subscription, merge payment options, record
 * recent sessions or mark an account entry as logged in. The creator must pair tag and objects
 * correctly: a mismatch fails with ClassCastException, and any tag outside 0 to 28 falls to the
 * account-entry branch.
 */
package app.order;
import app.action.ActionEvent;

import accounts.AccountEntry;

import androidx.fragment.app.n_2;

import app.api.DriverEvent;
import api.GatewayUpdate;

import app.fragment2.ArgumentFragment;

import com.google.android.material.datepicker.i_2;

import connect.ConnectCallback;

import app.controller.Controller;

import x50.Disposable;

import events.Event;
import events.EventBus;

import eviction.CutoffFilter;
import eviction.TimedEntry;

import functions.Action;

import history.RecentPayments;

import app.ui.list.ItemsFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import app.locale.LocaleHolder;

import app.messaging.MessageMapper;

import app.message.Address2;
import app.message.Address;
import app.message.Point2;

import ui.MessageFragment;

import navigation.ObservableFactory;

import app.order3.CreateOrderProcessor;

import app.ui2.PayGateFragment;

import app.payment2.MerchantGateways;
import app.payment2.PaymentOption;

import app.prefs.Preferences;

import app.protocol.ProtocolMessage;

import app.account.model.FawryAccountMessage;

import app.messages.HandlerRegistry;

import network.settings.Ride;

import app.ride.RideFragment;

import app.screen.args.ScreenArgs;

import app.user.Session;

import app.order.state.StateNode;

import store.EntryStore;
import app.function.PayGateFragmentStore;
import stores.EntryFilter;
import stores.ItemConsumer;
import app.function.ItemStore;
import stores.ItemSubject;
import app.function.ScreenArgsStore;
import stores.NestedMap;
import stores.OptionMap;
import app.function.AccountStore;
import app.function.MessageFragmentStore;
import app.function.WrappedFragmentStore;
import app.function.ArgumentFragmentStore;

import app.functions.Observer;
import app.streams.Stream2;

import app.sync.PreferenceStore;

import app.tasks.SessionHolder;
import app.tasks.SyncCoordinator;

import app.util3.LazyValue;

import app.ui.fragment.WrappedFragment;

/** Deferred action on a target object, chosen by tag. */
public final class DispatchRunnable implements ActionEvent, Action {
    /**
     * Chooses the branch in run(). Tags 0 to 28 each have their own case, and every other value
     * takes the default branch.
     */
    public final int tag;
    /**
     * The object being acted on. Its required class, like the argument's, depends on tag.
     */
    public final Object target;
    public final Object argument;

    public DispatchRunnable(int tag, Object target, Object argument) {
        this.tag = tag;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Every branch ends in return, so no case falls through into the next.
        switch (tag) {
            case 0:
                ((CreateOrderProcessor) target).emitState((String) argument);
                return;
            case 1:
                {
                    // Tag 1 comes from EtaDriversHandler with the search error. An identity match
                    // with the shared sentinel selects the no-drivers-for-instant-order state; any
                    // other throwable gives the generic failure state.
                    StateNode node = (TripSyncer) target;
                    Throwable error = (Throwable) argument;
                    // The getClass() call throws NullPointerException on a null target before any
                    // state is emitted.
                    node.getClass();
                    node.emitState(error == TripSyncer.SENTINEL_ERROR ? "STATE_ETA_WITH_DRIVERS_FAILED_NO_DRIVERS_FOR_INSTANT_ORDER" : "STATE_ETA_WITH_DRIVERS_FAILED");
                    return;
                }
            case 2:
                {
                    SessionHolder holder = (SessionHolder) target;
                    Point2 point = (Point2) argument;
                    // Evicts this point from the holder's cache.
                    holder.cache.remove(point);
                    return;
                }
            case 3:
                {
                    SyncCoordinator coordinator = (SyncCoordinator) target;
                    Disposable subscription = (Disposable) argument;
                    coordinator.getClass();
                    // The passed subscription is cancelled first, and only then is the coordinator
                    // asked to refresh.
                    subscription.cancel();
                    coordinator.refresh();
                    return;
                }
            case 4:
                {
                    ItemStore owner = (ItemStore) target;
                    Address2 address = (Address2) argument;
                    // Visits every item with an ItemConsumer in mode 0, bound to this store and
                    // address. What happens to each entry is decided inside that consumer.
                    owner.items.forEach(new ItemConsumer(0, owner, address));
                    return;
                }
            case 5:
                {
                    ItemStore owner = (ItemStore) target;
                    n_2 fragment = (ItemsFragment) argument;
                    // Tags 10, 11, 13, 15, 20 and 24 follow the same pattern: the stored value is
                    // the object itself, keyed by the pickup address of the Ride in its a field.
                    // The casts fail if a is not a Ride or the address is not an Address2.
                    owner.items.put((Address2) ((Ride) fragment.a).pickupAddress, fragment);
                    return;
                }
            case 6:
                {
                    ItemSubject owner = (ItemSubject) target;
                    MerchantGateways gateways = (MerchantGateways) argument;
                    // Records the gateways in the pending collection under their merchant id.
                    owner.pending.put(gateways.merchantId, gateways);
                    return;
                }
            case 7:
                {
                    ItemStore owner = (ItemStore) target;
                    DriverEvent event = (DriverEvent) argument;
                    // Stores the driver event under its id and drops that id from keys. Only then
                    // does it publish the full current value collection, so subscribers see the
                    // updated items.
                    owner.items.put(event.id, event);
                    owner.keys.remove(event.id);
                    owner.updates.onNext(owner.items.values());
                    return;
                }
            case 8:
                {
                    ItemStore owner = (ItemStore) target;
                    Address2 address = (Address2) argument;
                    // The reverse of tag 7, for an address: it removes the address from both items
                    // and keys, then republishes the values that remain.
                    owner.items.remove(address);
                    owner.keys.remove(address);
                    owner.updates.onNext(owner.items.values());
                    return;
                }
            case 9:
                {
                    ArgumentFragmentStore owner = (ArgumentFragmentStore) target;
                    Address2 address = (Address2) argument;
                    // Removes every entry that EntryFilter in mode 0 accepts for this address.
                    // Tags 12, 14, 16, 19 and 21 do the same on their own stores with modes 1 to
                    // 5.
                    owner.entries.entrySet().removeIf(new EntryFilter(address, 0));
                    return;
                }
            case 10:
                {
                    ArgumentFragmentStore owner = (ArgumentFragmentStore) target;
                    n_2 fragment = (ArgumentFragment) argument;
                    owner.entries.put((Address2) ((Ride) fragment.a).pickupAddress, fragment);
                    return;
                }
            case 11:
                {
                    MessageFragmentStore owner = (MessageFragmentStore) target;
                    n_2 fragment = (MessageFragment) argument;
                    owner.entries.put((Address2) ((Ride) fragment.a).pickupAddress, fragment);
                    return;
                }
            case 12:
                {
                    MessageFragmentStore owner = (MessageFragmentStore) target;
                    Address2 address = (Address2) argument;
                    owner.entries.entrySet().removeIf(new EntryFilter(address, 1));
                    return;
                }
            case 13:
                {
                    ScreenArgsStore owner = (ScreenArgsStore) target;
                    n_2 fragment = (ScreenArgs) argument;
                    owner.entries.put((Address2) ((Ride) fragment.a).pickupAddress, fragment);
                    return;
                }
            case 14:
                {
                    ScreenArgsStore owner = (ScreenArgsStore) target;
                    Address2 address = (Address2) argument;
                    owner.entries.entrySet().removeIf(new EntryFilter(address, 2));
                    return;
                }
            case 15:
                {
                    PayGateFragmentStore owner = (PayGateFragmentStore) target;
                    n_2 fragment = (PayGateFragment) argument;
                    owner.entries.put((Address2) ((Ride) fragment.a).pickupAddress, fragment);
                    return;
                }
            case 16:
                {
                    PayGateFragmentStore owner = (PayGateFragmentStore) target;
                    Address2 address = (Address2) argument;
                    owner.entries.entrySet().removeIf(new EntryFilter(address, 3));
                    return;
                }
            case 17:
                {
                    EntryStore owner = (EntryStore) target;
                    Boolean value = (Boolean) argument;
                    // Pushes the boolean straight to the store's loading stream.
                    owner.loading.onNext(value);
                    return;
                }
            case 18:
                {
                    NestedMap owner = (NestedMap) target;
                    // Builds a two-level index. The outer key is the ride's pickup address, and
                    // its inner map is created through MessageMapper(16) on first use. The inner
                    // key is the dropoff address, so several fragments can share one pickup.
                    n_2 fragment = (RideFragment) argument;
                    ((Map) owner.map.computeIfAbsent((Address2) ((Ride) fragment.a).pickupAddress, new MessageMapper(16))).put((Address2) ((Ride) fragment.a).dropoffAddress, fragment);
                    return;
                }
            case 19:
                {
                    NestedMap owner = (NestedMap) target;
                    Address2 address = (Address2) argument;
                    // Mode 4 filters the outer map, which is keyed by pickup address. Any entry it
                    // accepts is removed along with its whole inner map.
                    owner.map.entrySet().removeIf(new EntryFilter(address, 4));
                    return;
                }
            case 20:
                {
                    AccountStore owner = (AccountStore) target;
                    n_2 fragment = (FawryAccountMessage) argument;
                    owner.accounts.put((Address2) ((Ride) fragment.a).pickupAddress, fragment);
                    return;
                }
            case 21:
                {
                    AccountStore owner = (AccountStore) target;
                    Address2 address = (Address2) argument;
                    owner.accounts.entrySet().removeIf(new EntryFilter(address, 5));
                    return;
                }
            case 22:
                {
                    OptionMap owner = (OptionMap) target;
                    GatewayUpdate update = (GatewayUpdate) argument;
                    owner.getClass();
                    Address2 merchant = update.merchant;
                    String label = update.label;
                    ArrayList details = update.details;
                    List detailsList = details;
                    HashMap options = owner.map;
                    // Merges a gateway update into the map of options per merchant. A merchant
                    // with no option yet gets a new PaymentOption with provider, label and
                    // details. An existing option keeps its provider and only has its label and
                    // details replaced.
                    PaymentOption option = (PaymentOption) options.get(merchant);
                    if (option == null) {
                        options.put(merchant, new PaymentOption(merchant, update.provider, label, details));
                    } else {
                        option.label = label;
                        // On this update path, a null details list becomes the shared immutable
                        // empty list. The new-option path passes details through as given.
                        option.details = detailsList == null ? Collections.EMPTY_LIST : detailsList;
                    }
                    // Publishes every option after either branch, so subscribers get the whole set
                    // and not only the merchant that changed.
                    owner.subject.onNext(options.values());
                    return;
                }
            case 23:
                {
                    WrappedFragmentStore owner = (WrappedFragmentStore) target;
                    Address2 address = (Address2) argument;
                    // Works like tag 4, but runs ItemConsumer mode 1 over the wrapped-fragment
                    // entries.
                    owner.entries.forEach(new ItemConsumer(1, owner, address));
                    return;
                }
            case 24:
                {
                    WrappedFragmentStore owner = (WrappedFragmentStore) target;
                    n_2 fragment = (WrappedFragment) argument;
                    owner.entries.put((Address2) ((Ride) fragment.a).pickupAddress, fragment);
                    return;
                }
            case 25:
                {
                    ObservableFactory factory = (ObservableFactory) target;
                    // Drops the cache entry for this controller. The cache is cast to HashMap, so
                    // it must actually be one.
                    Controller controller = (Controller) argument;
                    ((HashMap) factory.cache).remove(controller);
                    return;
                }
            // Replaces the holder's address with the argument.
            case 26:
                ((LocaleHolder) target).address = (Address) argument;
                return;
            case 27:
                {
                    HandlerRegistry registry = (HandlerRegistry) target;
                    ProtocolMessage message = (ProtocolMessage) argument;
                    app.messages.SessionController bus = registry.session;
                    bus.getClass();
                    // Wraps the protocol message in a LocationEvent and sends it through the
                    // registry's session.
                    bus.send(new controllers.LocationEvent(message));
                    return;
                }
            case 28:
                {
                    RecentPayments recent = (RecentPayments) target;
                    Session session = (Session) argument;
                    ((i_2) recent.clock).getClass();
                    // Each session is added at the head with an expiry of now plus windowMillis,
                    // so the list stays newest-first. For example, with a 60000 ms window, a
                    // session recorded at time t expires at t+60000.
                    long now = System.currentTimeMillis();
                    LinkedList entries = (LinkedList) recent.entries;
                    entries.addFirst(new TimedEntry(session, recent.windowMillis + now));
                    // CutoffFilter prunes against the same now value before the size cap trims
                    // from the tail, which is the oldest end.
                    entries.removeIf(new CutoffFilter(now));
                    // keep only the ten most recent entries
                    while (entries.size() > 10) {
                        entries.removeLast();
                    }
                    return;
                }
            default:
                {
                    ConnectCallback owner = (ConnectCallback) target;
                    AccountEntry entry = (AccountEntry) argument;
                    LazyValue loggedIn = (LazyValue) owner.loggedIn;
                    // Runs at most once per entry: if the lazily loaded logged-in set already
                    // holds the entry, nothing happens. Otherwise, after the preference is
                    // written, the entry is added to that set and the owner's current state is
                    // pushed to its stream.
                    if (!((Set) loggedIn.get()).contains(entry)) {
                        PreferenceStore store = (PreferenceStore) owner.preferenceStore;
                        String key = entry.id;
                        store.getClass();
                        // Stores the string "true" under the entry id. It then notifies any
                        // emitter registered for that key with the same value wrapped in Optional;
                        // a key with no emitter is written without notice.
                        String value = String.valueOf(true);
                        Preferences prefs = store.preferences;
                        prefs.store.putString(key, value);
                        Observer emitter = (Observer) prefs.emitters.get(key);
                        if (emitter != null) {
                            emitter.onNext(Optional.ofNullable(value));
                        }
                        ((Set) loggedIn.get()).add(entry);
                        ((Stream2) owner.stream).onNext(owner.currentState());
                    }
                    return;
                }
        }
    }
}
