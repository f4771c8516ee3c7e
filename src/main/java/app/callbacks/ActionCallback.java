/*
 * A callback whose int kind picks what it does with two captured objects, target and context,
 * whose types differ for each kind. apply_2 handles the function kinds, each turning one incoming
 * value into a result or a reactive source. accept handles the consumer kinds 8, 12 and 20 plus a
 * default branch, each run for its side effects. g ignores kind and runs a component lookup inside
 * an Android trace section. Each instance is only useful through the method that matches its kind,
 * since every branch casts target, context and the input to that branch's types.
 */
package app.callbacks;
import vp.f_2;
import app.action.HandlerErrorConsumer;
import app.errors.ErrorConsumer;

import android.os.Trace;


import app.event.PaymentMethodAction;


import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.function.Supplier;

import app.api.DirectionsRequest;
import app.api.DriverEvent;
import app.api.Handler2;
import app.api.PaymentDetails;
import app.payment2.PaymentOption;
import app.api.Provider;
import app.api.RegionInfoResponse;
import app.api.TopUpResult;
import app.api.TrafficModel;

import app.ui.binding.ActionButton;

import app.ui.binding.ImageWidget;
import app.ui.binding.TextViewBinder;

import app.presenters.MappingFunction;

import app.feedback.CollapseListener;

import app.message.Address2;
import app.message.Location2;
import app.message.Money;
import app.message.Place;

import app.customer.ui.DualCardViewHolder;
import app.customer.ui.ReferralViewHolder;


import app.alerts.NotificationController;
import app.connectivity.NetworkMonitor;
import app.console.Console;
import app.directionsapi.DirectionsApi;
import app.directionsapi.DirectionsApi;
import dispatch.DispatchingSupplier;
import app.dispatch5.TaggedHolder;
import app.dispatch9.Dispatcher;
import app.fare2.FareInfoBuilder;
import app.fare2.RideUtils;
import app.sync.ItemFilterPredicate;
import app.format.Formatter;
import util.compare.DiffItemContract;
import binding.ItemBinder;
import app.jobs.JobRunner;
import app.listings.ListingLoader;
import logging.Logger2;
import app.loglevel.LogLevel;
import app.notifications.SessionInitializer;
import app.context.OrderContext;
import app.payment2.MerchantGateways;
import app.payment2.PaymentRecord;
import app.payment2.PaymentState;
import app.rating.Scheduler;
import app.ratingapi.RatingClient;
import referral.ReferralItem;
import referral.ReferralItemView;
import app.lookup.MapLookup;
import app.requests.RequestCallable;
import app.state.Session;
import app.route.RouteInfo;
import app.routes.RouteMapper;
import app.routing.RouteClient;
import app.secure.SelectionUpdater;
import app.session.SessionHolder;
import app.settings2.AppProperties;
import app.setup.SetupContext;
import app.sidemenu.SideMenuTextViewHolder;
import app.sorting.SortedItem;
import app.sorting.SortedItemList;
import app.sync2.ConnectionHandler;
import app.sync2.ConnectionLoop;
import app.sync2.Job;
import app.sync2.LoopJobLogMessage;
import tariff.TariffSection;
import app.throttle.ConfigDispatcher;
import app.topup.TopUpTracker;
import app.topupflow.TopUpFlow;
import app.api.TopUpStatus;
import app.util.AppUtils;
import app.util3.CollectionUtils;
import app.util3.GeoUtils;
import app.util3.MapEntry;
import eviction.ConnectionTask;
import eviction.Registry;

public final class ActionCallback implements z50.i_2, z50.f_2, ff.d_2 {
    /**
     * Selects the branch in apply_2 and accept; a kind with no case of its own falls to that
     * method's default branch.
     */
    public final int kind;
    /**
     * Cast to a different type in each branch, so passing the wrong object for a kind fails with
     * ClassCastException only when the callback runs.
     */
    public final Object target;
    public final Object context;

    public ActionCallback(int kind, Object target, Object context) {
        this.kind = kind;
        this.target = target;
        this.context = context;
    }

    /**
     * Builds the kind-20 consumer, which writes the "vpn" property, with appProperties as target
     * and networkMonitor as context.
     */
    public ActionCallback(SetupContext setupContext, AppProperties appProperties, NetworkMonitor networkMonitor) {
        this.kind = 20;
        this.target = appProperties;
        this.context = networkMonitor;
    }

    @Override
    public Object apply_2(Object obj) {
        switch (this.kind) {
            // Builds a PaymentRecord from the address, handler, label and description of the
            // captured PaymentDetails, paired with the captured PaymentOption.
            case 0: {
                PaymentDetails paymentDetails = (PaymentDetails) this.target;
                PaymentOption paymentOption = (PaymentOption) this.context;
                PaymentDetails input = (PaymentDetails) obj;
                Address2 address = paymentDetails.address;
                Handler2 handler = paymentDetails.handler;
                String label = paymentDetails.label;
                String description = paymentDetails.description;
                return new PaymentRecord(address, paymentOption, handler, label, description);
            }
            // Loads one result per driver-event item and wraps the list with a MapLookup over the
            // incoming map; a null or empty item list skips loading and starts from an empty list.
            case 1: {
                ListingLoader listingLoader = (ListingLoader) this.target;
                DriverEvent driverEvent = (DriverEvent) this.context;
                Map map = (Map) obj;
                ArrayList items = driverEvent.items;
                reactive.Single single;
                if (items != null && !items.isEmpty()) {
                    // Items are filtered first; each survivor is mapped through
                    // MappingFunction(28) with the loader and the map, and the results are
                    // gathered into one Single.
                    w50.l observable = w50.l.t(CollectionUtils.filter(items, new ItemFilterPredicate(20)));
                    MappingFunction mappingFunction = new MappingFunction(28, listingLoader, map);
                    single = com.bumptech.glide.d_2.p(new j60.d_2(observable, mappingFunction, 5)).G();
                } else {
                    single = reactive.Single.e(Collections.EMPTY_LIST);
                }
                MapLookup mapLookup = new MapLookup(map, 18);
                return com.bumptech.glide.d_2.q(new singles.SingleMapper(single, mapLookup, 1));
            }
            // Completed top-ups finish the tracker. Otherwise, a required fee that is present is
            // stored on the flow and CONFIRM_FEE_REQUIRED is emitted. Any other result, including
            // feeRequired with a null fee, emits FAILED.
            case 2: {
                TopUpTracker topUpTracker = (TopUpTracker) this.target;
                TopUpFlow topUpFlow = (TopUpFlow) this.context;
                TopUpResult topUpResult = (TopUpResult) obj;
                w50.g_2 maybe;
                if (topUpResult.completed) {
                    topUpTracker.finish();
                    maybe = com.bumptech.glide.d_2.o(h60.o_2.a);
                } else {
                    if (topUpResult.feeRequired) {
                        Money fee = topUpResult.fee;
                        if (fee != null) {
                            topUpFlow.fee = fee;
                            return w50.g_2.j(TopUpStatus.CONFIRM_FEE_REQUIRED);
                        }
                    }
                    maybe = w50.g_2.j(TopUpStatus.FAILED);
                }
                return maybe;
            }
            // Selection is done by the static MerchantFilter.select, given the captured merchant
            // id and the incoming collection.
            case 3: {
                MerchantFilter merchantFilter = (MerchantFilter) this.target;
                Address2 merchantId = (Address2) this.context;
                Collection collection = (Collection) obj;
                return MerchantFilter.select(merchantId, collection);
            }
            case 4: {
                SelectionUpdater selectionUpdater = (SelectionUpdater) this.target;
                Collection collection = (Collection) this.context;
                // The incoming collection goes first and the captured one second.
                selectionUpdater.accept((Collection) obj, collection);
                return com.bumptech.glide.d_2.o(h60.o_2.a);
            }
            // A provider is accepted only if it is in the resolver's method set: it becomes
            // paymentState.status and the state is emitted. An unknown provider gives an error
            // Maybe with IllegalArgumentException.
            case 5: {
                MerchantResolver merchantResolver = (MerchantResolver) this.target;
                PaymentState paymentState = (PaymentState) this.context;
                Provider provider = (Provider) obj;
                w50.g_2 maybe;
                if (((Set) merchantResolver.methods).contains(provider)) {
                    paymentState.status = provider;
                    maybe = w50.g_2.j(paymentState);
                } else {
                    maybe = w50.g_2.h(new IllegalArgumentException("Unknown TopUpMethod."));
                }
                return maybe;
            }
            case 6: {
                MerchantResolver merchantResolver = (MerchantResolver) this.target;
                Address2 merchantId = (Address2) this.context;
                Collection collection = (Collection) obj;
                // Linear scan that returns the first gateway whose merchantId equals the captured
                // id under Objects.equals, so a null id matches a null gateway id. If none
                // matches, a warning is logged.
                for (MerchantGateways merchantGateways : (Collection<MerchantGateways>) collection) {
                    Address2 gatewayMerchantId = merchantGateways.merchantId;
                    Address2 defaultAddress = Address2.DEFAULT;
                    if (Objects.equals(merchantId, gatewayMerchantId)) {
                        return w50.g_2.j(merchantGateways);
                    }
                }
                ((Logger2) merchantResolver.logger).warn("Can't find merchant by Id.");
                return com.bumptech.glide.d_2.o(h60.o_2.a);
            }
            case 7: {
                PaymentState paymentState = (PaymentState) this.target;
                ConfigDispatcher configDispatcher = (ConfigDispatcher) this.context;
                List list = (List) obj;
                w50.g_2 maybe;
                // Exactly one option is chosen without asking. Zero options, or two or more, go to
                // configDispatcher instead and paymentState.method is left unchanged.
                if (list.size() == 1) {
                    paymentState.method = (app.message.Currency2) list.get(0);
                    maybe = w50.g_2.j(paymentState);
                } else {
                    configDispatcher.accept(list);
                    maybe = com.bumptech.glide.d_2.o(h60.o_2.a);
                }
                return maybe;
            }
            // With a live events subject, the job is logged and sent into the loop. Without one,
            // it is logged with a different message code and run by jobRunner.
            case 9: {
                LogLevel logLevel = LogLevel.TRACE;
                ConnectionLoop connectionLoop = (ConnectionLoop) this.target;
                JobRunner jobRunner = (JobRunner) this.context;
                Job job = (Job) obj;
                reactive.Completable completable;
                if (connectionLoop.events != null) {
                    connectionLoop.logger.log(logLevel, null, new LoopJobLogMessage(connectionLoop, job, 1));
                    // An inactive job is not sent to the loop, yet this branch still returns the
                    // same completable as for an active job.
                    if (job.isActive()) {
                        connectionLoop.events.onNext(job);
                    }
                    completable = com.bumptech.glide.d_2.n(f60.k.a);
                } else {
                    // No running loop: hand the job to the runner directly.
                    connectionLoop.logger.log(logLevel, null, new LoopJobLogMessage(connectionLoop, job, 2));
                    completable = (reactive.Completable) jobRunner.apply(job);
                }
                return completable;
            }
            case 10: {
                ConnectionHandler connectionHandler = (ConnectionHandler) this.target;
                Supplier supplier = (Supplier) this.context;
                Throwable throwable = (Throwable) obj;
                // The supplier is read once per error, so the value paired with the throwable is
                // the one current when the error arrives.
                Object value = supplier.get();
                ConnectionTask connectionTask = new ConnectionTask(connectionHandler, value, throwable, 6);
                return com.bumptech.glide.d_2.n(new completables.ActionCompletable(connectionTask, 2));
            }
            // The entry's key holds the route's places and its value holds the departure time used
            // for the directions request.
            case 11: {
                SessionHolder sessionHolder = (SessionHolder) this.target;
                RouteClient routeClient = (RouteClient) this.context;
                MapEntry mapEntry = (MapEntry) obj;
                List places = (List) mapEntry.key;
                Logger2 logger = (Logger2) sessionHolder.logger;
                Iterator iterator = places.iterator();
                while (iterator.hasNext()) {
                    // One null place stops the whole route: the full list is logged with the error
                    // and an empty list is emitted without a request.
                    if ((Place) iterator.next() == null) {
                        IllegalArgumentException error = new IllegalArgumentException("Null point in route.");
                        logger.error("Places = ".concat(String.valueOf(places)), error);
                        return w50.l.u(Collections.EMPTY_LIST);
                    }
                }
                // Only two-place routes are checked for length. For example, two places 60 m apart
                // log a warning and emit an empty list. One place matches neither branch and also
                // gives an empty list. Three or more places always request directions.
                if (places.size() == 2 && GeoUtils.distanceMetersLatLng(((Place) places.get(0)).point, ((Place) places.get(1)).point) < 100.0F) {
                    logger.warn("Route distance less then min value.");
                } else if (places.size() > 1) {
                    Long timestamp = (Long) mapEntry.value;
                    DirectionsApi directionsApi = (DirectionsApi) routeClient.service;
                    TrafficModel trafficModel = TrafficModel.BEST_GUESS;
                    // The request uses the best-guess traffic model and carries every place as a
                    // waypoint; RouteMapper(0) maps the response.
                    DirectionsRequest directionsRequest = new DirectionsRequest();
                    directionsRequest.departureTime = timestamp;
                    directionsRequest.trafficModel = trafficModel;
                    directionsRequest.wayPlaces = places;
                    reactive.Single single = directionsApi.getDirections(directionsRequest);
                    RouteMapper routeMapper = new RouteMapper(0);
                    return com.bumptech.glide.d_2.q(new singles.SingleMapper(single, routeMapper, 0)).h(Collections.EMPTY_LIST).m();
                }
                return w50.l.u(Collections.EMPTY_LIST);
            }
            // Builds a Session from the captured location and the incoming region info and sends
            // it through the rating client. Errors from that call go to a HandlerErrorConsumer
            // over Scheduler.LOGGER, and the incoming regionInfoResponse is then passed to n.
            case 16: {
                Scheduler scheduler = (Scheduler) this.target;
                Location2 location = (Location2) this.context;
                RegionInfoResponse regionInfoResponse = (RegionInfoResponse) obj;
                RatingClient ratingClient = scheduler.client;
                Session session = new Session(location, regionInfoResponse);
                RequestCallable requestCallable = new RequestCallable(28, ratingClient, session);
                reactive.Completable completable = com.bumptech.glide.d_2.n(new completables.ActionCompletable(requestCallable, 2));
                Logger2 logger = Scheduler.LOGGER;
                reactive.Completable loggedCompletable = completable.i(new HandlerErrorConsumer(logger, 5));
                predicates.AlwaysTruePredicate action = b60.f_2.f;
                return com.bumptech.glide.d_2.n(new f60.a_2(3, loggedCompletable, action)).n(regionInfoResponse);
            }
            // The Unit input only triggers the call; the report uses the RATE listener with the
            // captured rating.
            case 18: {
                FeedbackReporter feedbackReporter = (FeedbackReporter) this.target;
                CollapseListener collapseListener = CollapseListener.RATE;
                Integer rating = (Integer) this.context;
                kotlin.Unit unit = (kotlin.Unit) obj;
                return feedbackReporter.report(collapseListener, rating);
            }
            // Every kind not listed above lands here and reports the captured PaymentMethodAction
            // with a null rating.
            default: {
                FeedbackReporter feedbackReporter = (FeedbackReporter) this.target;
                PaymentMethodAction paymentMethodAction = (PaymentMethodAction) this.context;
                MapEntry mapEntry = (MapEntry) obj;
                return feedbackReporter.report(paymentMethodAction, null);
            }
        }
    }


    @Override
    public void accept(Object obj) {
        switch (this.kind) {
            case 8: {
                SortedItemList sortedItemList = (SortedItemList) this.target;
                SortedItem sortedItem = (SortedItem) this.context;
                kotlin.Unit unit = (kotlin.Unit) obj;
                ArrayList items = sortedItemList.items;
                // A single item is just refreshed, with no move and no event. With more items,
                // nothing at all happens while the comparator finds key and value equal.
                if (items.size() == 1) {
                    sortedItem.refresh();
                } else if (sortedItemList.comparator.compare(sortedItem.key, sortedItem.value) != 0) {
                    // The sort key changed: move the item to its new sorted position.
                    int oldIndex = sortedItemList.indexOf(sortedItem.value);
                    if (oldIndex >= 0) {
                        items.remove(oldIndex);
                    }
                    sortedItem.refresh();
                    // A negative index is read as a binary-search miss encoded as -(insertion
                    // point) - 1; for example, -3 means insert at 2.
                    int newIndex = sortedItemList.indexOf(sortedItem);
                    if (newIndex < 0) {
                        newIndex = -(newIndex + 1);
                    }
                    items.add(newIndex, sortedItem);
                    // Emits (oldIndex, newIndex). oldIndex stays negative when the previous value
                    // was not found in the list.
                    sortedItemList.subject.onNext(new MapEntry(oldIndex, newIndex));
                }
                return;
            }
            case 12: {
                TariffSection tariffSection = (TariffSection) this.target;
                FareInfoBuilder fareInfoBuilder = (FareInfoBuilder) this.context;
                Optional optional = (Optional) obj;
                // An empty Optional clears the fixed-price fares to null. The section is then
                // collapsed and expanded again with the same builder, so it is rebuilt from the
                // new fares.
                tariffSection.fixedPriceFares = (List) optional.orElse(null);
                tariffSection.collapseSection(fareInfoBuilder);
                tariffSection.expandSection(fareInfoBuilder);
                return;
            }
            case 20: {
                AppProperties appProperties = (AppProperties) this.target;
                NetworkMonitor networkMonitor = (NetworkMonitor) this.context;
                Boolean bool = (Boolean) obj;
                // The value comes from the network monitor at call time, so the property becomes
                // "true" or "false".
                String value = String.valueOf(networkMonitor.hasVpnTransport());
                appProperties.setProperty("vpn", value != null ? value.toLowerCase() : null);
                return;
            }
            default: {
                SessionInitializer sessionInitializer = (SessionInitializer) this.target;
                NotificationController notificationController = (NotificationController) this.context;
                Map map = (Map) obj;
                // Any observer left from the previous call is passed to disposeIfNotNull before a
                // new subscription is made.
                AppUtils.disposeIfNotNull((observers.CallbackObserver) sessionInitializer.secondary);
                TaggedHolder taggedHolder = (TaggedHolder) notificationController.dependencies.holder;
                DispatchingSupplier dispatchingSupplier = new DispatchingSupplier(14, taggedHolder, map);
                reactive.Completable completable = com.bumptech.glide.d_2.n(new f60.h_2(dispatchingSupplier, 0));
                Console console = new Console(2);
                Dispatcher dispatcher = new Dispatcher(23);
                observers.CallbackObserver observer = new observers.CallbackObserver(0, dispatcher, console);
                completable.l(observer);
                // Stored so the next call can hand this observer to disposeIfNotNull before
                // replacing it.
                sessionInitializer.secondary = observer;
                return;
            }
        }
    }

    /**
     * Opens a trace section named by the target string around component.f.g. The finally block
     * ends the section even when the lookup throws, keeping begin and end paired on the same
     * thread as Android's Trace requires.
     */
    @Override
    public Object g(f_2 dependencyContainer) {
        String sectionName = (String) this.target;
        ff.a_2 component = (ff.a_2) this.context;
        try {
            Trace.beginSection(sectionName);
            return component.f.g(dependencyContainer);
        } finally {
            Trace.endSection();
        }
    }
}
