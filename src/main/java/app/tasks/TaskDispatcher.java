/*
 * Bundles many small callbacks into one class whose three captured values (holder, arg1, arg2) are
 * cast to different types depending on which interface method is invoked and on caseId. Some
 * callbacks fire and forget a side effect: storing nearby places, logging an error, recording a
 * clock offset, detaching a camera observer or flushing pending connection listeners. Others build
 * a result: a delivery request, a payment call, screen arguments, a review-sync chain, or an
 * opened HTTP connection wrapped in a Task. Each callback reads only the captured fields and its
 * arguments, so whoever creates an instance must pass values of the types the chosen branch casts
 * to, or a ClassCastException follows.
 */
package app.tasks;
import reactive.Observable;

import android.util.Log;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import core.TransformListener;


import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Pattern;

import app.api.DeleteResult;
import app.api.PaymentAccount;
import app.api.ProductInfo;
import app.api.ReviewStatus;
import app.api.Company;
import app.api.CheckoutRequest;


import analytics.DeferredConnector;

import model.EntityId;
import model.CustomerDetails;
import app.message.Point2;
import model.AccountPayload;

/**
 * Every interface method reinterprets the same three fields, so the field types a caller passes
 * must match the method and caseId that will be invoked.
 */
public final class TaskDispatcher implements functions.ValueConsumer, functions.ValueFunction, functions.PairFunction, futures.CompleterResolver, Continuation, OnSuccessListener, deferred.ProviderHandler {

    /**
     * Selects the branch inside accept, onSuccess, then and applyCase; methods without a switch
     * ignore it.
     */
    public final int caseId;
    public final Object holder;
    public final Object arg1;
    public final Object arg2;

    /**
     * Stores the captured values unchanged; the caller picks caseId to match the types of holder,
     * arg1 and arg2.
     */
    public TaskDispatcher(Object holder, Object arg1, Object arg2, int caseId) {
        this.caseId = caseId;

        this.holder = holder;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }


    @Override
    public void accept(Object o) {
        // Case 0 stores place ids, case 11 logs an error, and every other id is taken as the
        // clock-offset update.
        switch (caseId) {
            case 0: {
                final PlacesSync placesSync = (PlacesSync) holder;
                final Point2 coordinates = (Point2) arg1;
                final Float radius = (Float) arg2;
                final List ids = (List) o;

                final app.reactive.DisposableBag group = placesSync.disposables;
                final app.storage.PlacesStore placesStore = placesSync.placesStore;
                // getClass() here only forces a NullPointerException early if the store is null,
                // before the task captures it.
                placesStore.getClass();
                final places.PlacesStoreTask storeTask = new places.PlacesStoreTask(placesStore, coordinates, radius, ids, 0);
                // The completable is subscribed at once and its disposable is added to the sync's
                // bag, so disposing the bag stops a store still in flight.
                group.add(com.bumptech.glide.d_2.n(new completables.ActionCompletable(storeTask, 2)).subscribe());

                break;
            }
            case 11: {
                final logging.Logger logger = (logging.Logger) holder;
                final errors.ErrorContext errorContext = (errors.ErrorContext) arg1;
                final util.TaggedRunnable onError = (util.TaggedRunnable) arg2;
                final Throwable throwable = (Throwable) o;

                logger.log(app.ui.LogLevel.ERROR, throwable, new errors.ErrorMessage(errorContext));
                // Runs after logging, so the error is recorded even if the callback itself throws.
                onError.run();

                break;
            }
            default: {
                final app.util3.ClockOffset clockOffset = (app.util3.ClockOffset) holder;
                final util.ValueSource serverTime = (util.ValueSource) arg1;
                final app.timesync.TimeSyncer timeSyncer = (app.timesync.TimeSyncer) arg2;
                final Boolean b = (Boolean) o;

                // Only a true signal records an offset; false leaves the previous value in place.
                if (b) {
                    final long val = (Long) serverTime.get();
                    final long currentTimeMillis = System.currentTimeMillis();
                    final long l2;
                    synchronized (timeSyncer) {
                        // A min above max marks a syncer that has never been fed a sample, so the
                        // offset is refused instead of being computed from bounds that were never
                        // set.
                        if (timeSyncer.minOffset > timeSyncer.maxOffset) {
                            throw new RuntimeException("TimeSyncer is not initialized");
                        }
                        // Read under the syncer's lock so the bounds check and offset() see the
                        // same state.
                        l2 = currentTimeMillis + timeSyncer.offset();
                    }
                    // Local corrected time minus server time; e.g. now 1000 with syncer offset 50
                    // gives 1050, and a server value of 1020 leaves an offset of 30.
                    clockOffset.offset = l2 - val;
                }

                break;
            }
        }
    }

    @Override
    public Object apply(Object o, Object o2) {
        // Builds the request that delivers the customer payload; the delivery method's ordinal
        // picks between a POST body and a GET query string.
        final delivery.DeliveryConfig deliveryConfig = (delivery.DeliveryConfig) holder;
        final app.api.OrderDetails order = (app.api.OrderDetails) arg1;
        final customers.CustomerProfile profile = (customers.CustomerProfile) arg2;
        final Optional optional = (Optional) o;
        final String s = (String) o2;
        // An absent customer is passed on as null, so the payload factory must accept null
        // details.
        final CustomerDetails customerDetails = (CustomerDetails) optional.orElse(null);
        final int m = enums.EnumOrdinals.ordinalOf(deliveryConfig.method);
        // Ordinal 1 puts the payload in the URL, ordinal 0 (the else branch) sends it as a body,
        // and any other ordinal is rejected.
        if (m != 0) {
            if (m == 1) {
                final String url = (String) deliveryConfig.url;
                final payloads.PayloadResult result = factories.PayloadFactory.create((EntityId) deliveryConfig.entityId, order, customerDetails, profile, s);
                String key;
                try {
                    key = URLEncoder.encode("customerData", "UTF-8");
                } catch (UnsupportedEncodingException e1) {
                    throw new RuntimeException("Error on encode: customerData");
                }
                // The URL becomes url?customerData=<payload>, where the payload is turned into
                // text with String.valueOf (its toString) and is not URL-encoded here; the
                // external flag is kept, so a GET may open outside the app.
                return new delivery.DeliveryRequest(deliveryConfig.external,
                        app.util.Strings.concat(url, "?", app.util.Strings.concat(key, "=", String.valueOf((encoding.EncodedPayload) result.payload))),
                        null);
            }
            throw new IllegalArgumentException("Unsupported delivery config");
        } else {
            // A body can only be posted inside the app, so ordinal 0 combined with an external
            // target fails.
            if (deliveryConfig.external) {
                throw new IllegalArgumentException("Unsupported delivery config: POST in external browser");
            }
            final payloads.PayloadResult result = factories.PayloadFactory.create((EntityId) deliveryConfig.entityId, order, customerDetails, profile, s);
            String key;
            try {
                key = URLEncoder.encode("customerData", "UTF-8");
            } catch (UnsupportedEncodingException e1) {
                throw new RuntimeException("Error on encode: customerData");
            }
            // The body is the same customerData=payload pair, turned into bytes with the platform
            // default charset.
            return new delivery.DeliveryRequest(false, (String) deliveryConfig.url,
                    (key + "=" + (encoding.EncodedPayload) result.payload).getBytes());
        }
    }


    /**
     * Detaches this observer from the preview and the camera and stops its pending work.
     */
    public void cancelLoading() {
        common.Holder previewHolder = (common.Holder) holder;
        com.google.android.gms.common.api.internal.w_2 observer = (com.google.android.gms.common.api.internal.w_2) arg1;
        device.CameraHandle camera = (device.CameraHandle) arg2;
        AtomicReference atomicReference = ((preview.PreviewPanel) previewHolder.value).activeObserver;
        // Clear the active observer only while it is still this one.
        do {
            // Only the call that swaps this observer out reports IDLE; if a newer observer has
            // already replaced it, the loop ends and no state is reported.
            if (atomicReference.compareAndSet(observer, null)) {
                observer.f(preview.StreamState.IDLE);
                break;
            }
        } while (atomicReference.get() == observer);

        Future pending = (concurrency.PendingFuture) observer.i;
        if (pending != null) {
            // Cancelled without interrupting; the field is then cleared so a later call does not
            // cancel it again.
            pending.cancel(false);
            observer.i = null;
        }
        // Removed last, after the observer has been cleared from the panel.
        camera.stateSource().removeObserver(observer);
    }

    @Override
    public void flushPendingListeners(deferred.ValueSource provider) {
        final DeferredConnector connector = (DeferredConnector) holder;
        final String s = (String) arg1;
        final connectors.ConnectionListener listener = (connectors.ConnectionListener) arg2;
        // A connector already marked disconnected is left alone, and no connection is opened.
        if (connector.connection == DeferredConnector.DISCONNECTED) {
            return;
        }
        final connectors.Connection connection = ((connectors.ConnectorFactory) provider.get()).connect(s, listener);
        // Published before the lock is taken, so registrations that arrive later can go straight
        // to the live connection.
        connector.connection = connection;
        synchronized (connector) {
            if (!connector.pending.isEmpty()) {
                connection.registerAll(connector.pending);
                // A fresh set replaces the drained one so the same listeners are not handed over
                // twice.
                connector.pending = new HashSet<>();
            }
        }
    }

    @Override
    public Object describeSurfaces(androidx.concurrent.futures.CallbackToFutureAdapter.Completer completer) {
        final com.google.common.util.concurrent.ListenableFuture future = (com.google.common.util.concurrent.ListenableFuture) holder;
        final executors.CallbackExecutor executor = (executors.CallbackExecutor) arg1;
        final Collection surfaces = (Collection) arg2;
        // Cancelling the adapter's future cancels the source future.
        completer.addCancellationListener(new device.CancelCallback(future, 2), executor);
        final com.google.android.material.datepicker.i_2 completion = new com.google.android.material.datepicker.i_2(completer, 25);
        // When the source future finishes, its outcome is passed on to the completer.
        future.addListener(new concurrency.FutureCallbackTask(0, future, completion), executor);
        // The returned string is only the adapter's debug label; it lists the surfaces through the
        // collection's toString.
        return "surfaceList[" + surfaces + "]";
    }

    @Override
    public void onSuccess(Object o) {
        switch (caseId) {
            default: {
                // Pushes the current rollouts state to one subscriber once a config task has
                // finished.
                final rollouts.RolloutsPublisher publisher = (rollouts.RolloutsPublisher) holder;
                final Task configTask = (Task) arg1;
                final subscribers.RolloutsSubscriber subscriber = (subscribers.RolloutsSubscriber) arg2;
                final config.ConfigSnapshot published = (config.ConfigSnapshot) o;
                try {
                    final config.ConfigSnapshot snapshot = (config.ConfigSnapshot) configTask.getResult();
                    // A null snapshot sends nothing, and the subscriber waits for the next change.
                    if (snapshot != null) {
                        final rolloutstate.RolloutSnapshot state = ((storage.StateStore) publisher.stateStore).rolloutsOf(snapshot);
                        ((Executor) publisher.executor).execute(new dispatch.SubscriberNotifier(subscriber, state, 1));
                    }
                } catch (remoteconfig.ConfigClientException ex) {
                    // A client error while reading the state is only logged, so listening for
                    // changes goes on.
                    Log.w("FirebaseRemoteConfig", "Exception publishing RolloutsState to subscriber. Continuing to listen for changes.",
                            ex);
                }
                break;
            }
        }
    }

    @Override
    public Object then(Task task) {
        switch (caseId) {
            case 10: {
                final TaskCompletionSource taskCompletionSource = (TaskCompletionSource) holder;
                final AtomicBoolean atomicBoolean = (AtomicBoolean) arg1;
                final CancellationTokenSource cancellationTokenSource = (CancellationTokenSource) arg2;
                // Success and failure are passed to the completion source with try calls, so only
                // the first outcome wins. A task that was cancelled without an exception cancels
                // the token only if the flag was already set, because the first call just sets it.
                if (task.isSuccessful()) {
                    taskCompletionSource.trySetResult(task.getResult());
                } else if (task.getException() != null) {
                    taskCompletionSource.trySetException(task.getException());
                } else if (atomicBoolean.getAndSet(true)) {
                    cancellationTokenSource.cancel();
                }
                // The continuation's own task always completes with null; the real result goes
                // through the completion source.
                return Tasks.forResult((Object) null);
            }
            default: {
                final config.RealtimeConnection realtime = (config.RealtimeConnection) holder;
                final Task tokenTask = (Task) arg1;
                final Task idTask = (Task) arg2;
                // The token check runs first, so when both tasks failed only the token error is
                // reported.
                if (!tokenTask.isSuccessful()) {
                    return Tasks.forException(new remoteconfig.ConfigConnectionException("Firebase Installations failed to get installation auth token for config update listener connection.", tokenTask.getException()));
                }
                if (!idTask.isSuccessful()) {
                    return Tasks.forException(new remoteconfig.ConfigConnectionException("Firebase Installations failed to get installation ID for config update listener connection.", idTask.getException()));
                }
                try {
                    URL url;
                    try {
                        url = new URL(realtime.buildUrl(realtime.namespace));
                    } catch (MalformedURLException ex) {
                        Log.e("FirebaseRemoteConfig", "URL is malformed");
                        url = null;
                    }
                    // The connection is set up with the installation id and token before it is
                    // handed back; an IOException from opening it becomes a failed task.
                    final HttpURLConnection openConnection = (HttpURLConnection) url.openConnection();
                    final installations.AuthToken authToken = (installations.AuthToken) tokenTask.getResult();
                    realtime.configure(openConnection, (String) idTask.getResult(), authToken.value);
                    return Tasks.forResult(openConnection);
                } catch (IOException cause) {
                    return Tasks.forException(new remoteconfig.ConfigConnectionException("Failed to open HTTP stream connection", cause));
                }
            }
        }
    }

    /**
     * Sets up case 24 of applyCase; the checkout request is not stored.
     */
    public TaskDispatcher(payment.PaymentFlow paymentFlow, EntityId entityId, CheckoutRequest checkoutRequest, options.PaymentOptions paymentOptions) {
        this.caseId = 24;
        this.holder = paymentFlow;
        this.arg1 = entityId;
        this.arg2 = paymentOptions;
    }

    /**
     * The instance built here is used through apply, which does not read caseId.
     */
    public TaskDispatcher(sources.DeliverySource source, delivery.DeliveryConfig deliveryConfig, app.api.OrderDetails order, customers.CustomerProfile profile) {
        this.caseId = 5;
        this.holder = deliveryConfig;
        this.arg1 = order;
        this.arg2 = profile;
    }

    @Override
    public Object applyCase(Object o) {
        // Copies the fields into locals; note that arg3 holds the value of this.arg1.
        final int caseId = this.caseId;
        final metrics.DropReason cacheFull = metrics.DropReason.CACHE_FULL;
        final Object arg2 = this.arg2;
        final Object arg3 = this.arg1;
        final Object holder = this.holder;

        switch (caseId) {
            case 3: {
                final app.sync.SyncManager checker = (app.sync.SyncManager) holder;
                final app.data.DocumentWrapper productKey = (app.data.DocumentWrapper) arg3;
                final app.api.CompanyDocument productInfo = (app.api.CompanyDocument) arg2;
                final ReviewStatus reviewStatus = (ReviewStatus) o;
                final app.change.ChangeInfo repository = checker.store;
                final boolean booleanValue = reviewStatus.completed;
                final empties.EmptyMaybe empty = empties.EmptyMaybe.INSTANCE;
                reactive.Observable result;
                // A completed review yields an empty result and makes no store change.
                if (booleanValue) {
                    result = com.bumptech.glide.d_2.o(empty);
                } else if (shared.ValueUtils.isNotEmpty(reviewStatus.comment)) {
                    repository.getClass();
                    final app.storage.ChangeWriter propertyValue = new app.storage.ChangeWriter(repository, productKey, 1);
                    final reactive.Completable saveStep = com.bumptech.glide.d_2.n(new completables.ActionCompletable(propertyValue, 2));
                    final app.storage.ChangeReader listItem = new app.storage.ChangeReader(repository, productKey, false);
                    result = saveStep.andThen(com.bumptech.glide.d_2.n(new completables.ActionCompletable(listItem, 2)))
                            .andThenMaybe(reactive.Observable.just(reviewStatus));
                } else {
                    // Without a comment, the document with that id is dropped from the store and
                    // the result completes empty.
                    final String productId = productInfo.id;
                    repository.getClass();
                    // The document sync's store forgets the document with that id.
                    final Runnable runnable = () -> { repository.documents.remove(productId); repository.notifyChanged(); };
                    result = com.bumptech.glide.d_2.n(new completables.ActionCompletable(runnable, 2))
                            .andThenMaybe(com.bumptech.glide.d_2.o(empty));
                }
                return result;
            }
            case 21: {
                final String firstText = (String) holder;
                final String secondText = (String) arg3;
                final links.LinkTarget linkTarget = (links.LinkTarget) arg2;
                final forms.FormState formState = (forms.FormState) o;
                // Combines the two texts, the link target and the incoming form state into screen
                // arguments.
                return new screens.ScreenArgs(firstText, secondText, linkTarget, formState);
            }
            case 28: {
                // The Rahal account edit (holder the account service, arg1 the gateway, arg2 the
                // new number): sends the number for the account id the chain hands on.
                return ((app.callbacks.AccountService) holder).updateAccount((app.message.Address2) o, app.api.Handler2.BY_RAHAL, null, null, null, (String) arg2);
            }
            case 24: {
                // A missing customer is passed as null; the entity id and options come from the
                // four-argument constructor.
                return ((payment.PaymentFlow) holder).createPayment((EntityId) arg3, (options.PaymentOptions) arg2, (CustomerDetails) ((Optional) o).orElse(null));
            }
            default:
                // Any other caseId is not handled by this method and fails with its number in the
                // message.
                throw new IllegalArgumentException("kind " + caseId);
        }
    }

}
