package app.tasks;
import reactive.Observable;

import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import android.util.Log;
import android.util.Size;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;

import core.PreviewSurfaceRequest;
import core.TransformListener;

import events.EventBuilder;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Pattern;

import app.api.RegionInfoResponse;
import app.order.draft.OrderDraft;
import app.api.DeleteResult;
import app.api.PaymentAccount;
import app.api.LinkAccountRequest;
import app.api.ProductInfo;
import app.api.ReviewStatus;
import app.api.Company;
import app.api.PrepareOrderCustomerRequest;
import app.api.CheckoutRequest;

import presenters.StepContinuation;

import analytics.EventReporter;
import analytics.DeferredConnector;

import model.EntityId;
import model.CustomerDetails;
import model.CheckoutOptions;
import app.api.AccountType;
import app.message.Point2;
import model.AccountPayload;

/**
 * One class serves many single-method callback interfaces. caseId chooses the behaviour, and
 * holder, arg1 and arg2 carry the captured values. Their types depend on the case, and a mismatch
 * fails with ClassCastException at the cast.
 */
public final class TaskDispatcher implements functions.ValueConsumer, functions.ValueFunction, SuccessContinuation, functions.PairFunction, futures.CompleterResolver, sync.GuardedSection, Continuation, persistence.StoreFunction, OnSuccessListener, deferred.ProviderHandler, TransformListener {

    public final int caseId;
    public final Object holder;
    public final Object arg1;
    public final Object arg2;

    /**
     * caseId must match the types the called method casts holder, arg1 and arg2 to. Nothing is
     * checked here.
     */
    public TaskDispatcher(Object holder, Object arg1, Object arg2, int caseId) {
        this.caseId = caseId;

        this.holder = holder;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public void onTransformChanged(core.TransformInfo transformation) {
        common.Holder previewHolder = (common.Holder) holder;
        device.CameraHandle camera = (device.CameraHandle) arg1;
        PreviewSurfaceRequest surfaceRequest = (PreviewSurfaceRequest) arg2;
        preview.PreviewPanel implementationMode = (preview.PreviewPanel) previewHolder.value;

        com.bumptech.glide.f_2.l("PreviewView", "Preview transformation info updated. " + transformation);

        // A lensFacing value of 0 is what marks the camera as front-facing here.
        boolean isFrontCamera = (camera.cameraInfo().lensFacing() == 0);

        preview.PreviewGeometry drawableCrop = implementationMode.geometry;
        final Size surfaceRequestResolution = surfaceRequest.resolution;

        // getClass acts as a null check, so a missing geometry throws before any of its fields are
        // written.
        drawableCrop.getClass();
        com.bumptech.glide.f_2.l("PreviewTransform", "Transformation info set: " + transformation + " " + surfaceRequestResolution + " " + isFrontCamera);

        drawableCrop.cropRect = transformation.cropRect;
        drawableCrop.rotationDegrees = transformation.rotationDegrees;
        drawableCrop.targetRotation = transformation.targetRotation;
        drawableCrop.resolution = surfaceRequestResolution;
        drawableCrop.isFrontCamera = isFrontCamera;
        drawableCrop.cameraTransformPresent = transformation.cameraTransformPresent;
        drawableCrop.sensorTransform = transformation.sensorTransform;

        // With targetRotation -1 the transform is always marked ready. Otherwise it is ready only
        // when the current implementation is a SurfacePreviewImplementation, and a null
        // implementation counts as not ready.
        if (drawableCrop.targetRotation != -1) {
            final preview.PreviewImplementation implementation = implementationMode.implementation;
            if (implementation != null && implementation instanceof preview.SurfacePreviewImplementation) {
                implementationMode.transformReady = true;
            } else {
                implementationMode.transformReady = false;
            }
        } else {
            implementationMode.transformReady = true;
        }

        // Redraw only after every geometry field and the ready flag are set, so drawing sees one
        // consistent transform.
        implementationMode.redraw();
    }

    @Override
    public void accept(Object o) throws Throwable {
        switch (caseId) {
            case 0: {
                final PlacesSync placesSync = (PlacesSync) holder;
                final Point2 coordinates = (Point2) arg1;
                final Float radius = (Float) arg2;
                final List ids = (List) o;

                // The subscription is kept in the sync's disposable group instead of being
                // dropped.
                final app.reactive.DisposableBag group = placesSync.disposables;
                final app.storage.PlacesStore placesStore = placesSync.placesStore;
                placesStore.getClass();
                final places.PlacesStoreTask storeTask = new places.PlacesStoreTask(placesStore, coordinates, radius, ids, 0);
                group.add(com.bumptech.glide.d_2.n(new completables.ActionCompletable(storeTask, 2)).subscribe());

                break;
            }
            case 11: {
                final logging.Logger logger = (logging.Logger) holder;
                final errors.ErrorContext errorContext = (errors.ErrorContext) arg1;
                final util.TaggedRunnable onError = (util.TaggedRunnable) arg2;
                final Throwable throwable = (Throwable) o;

                // The error is logged before the callback runs, so it is recorded even if the
                // callback throws.
                logger.log(app.ui.LogLevel.ERROR, throwable, new errors.ErrorMessage(errorContext));
                onError.run();

                break;
            }
            case 15: {
                final presenters.SupportPresenter presenter = (presenters.SupportPresenter) holder;
                final app.api.OrderDetails order = (app.api.OrderDetails) arg1;
                final payment.PaymentFlow paymentFlow = (payment.PaymentFlow) arg2;
                final app.util.Pair mailParts = (app.util.Pair) o;

                final Company company = presenter.companySource.current();
                // Without a current company the email request is sent with a null recipient.
                final String supportEmail = company == null ? null : company.supportEmail;
                final resources.TextResources texts = presenter.textsProvider.obtain();
                final Pattern pattern = mail.MailBodyBuilder.PATTERN;
                // With an order the subject uses its reference and label. Otherwise the default
                // subject is used.
                final String subject = (order != null) ? texts.orderSubject(order.reference, order.label) : texts.defaultSubject();
                paymentFlow.getClass();
                final String body = mail.MailBodyBuilder.build(order,
                        ((clients.ClientSettings) ((app.phone.metadata.Binding) presenter.settingsRef.instance).target).config.values.clientVersion,
                        ((orders.PlatformSettings) ((common.Holder) presenter.platformRef.instance).value).config.values.platformVersion,
                        (String) mailParts.first, (String) mailParts.second);
                final requests.EmailRequest emailRequest = new requests.EmailRequest(supportEmail, subject, body);
                presenter.dispatch(navigation.ScreenAction.SEND_EMAIL, emailRequest);

                break;
            }
            default: {
                final app.util3.ClockOffset clockOffset = (app.util3.ClockOffset) holder;
                final util.ValueSource serverTime = (util.ValueSource) arg1;
                final app.timesync.TimeSyncer timeSyncer = (app.timesync.TimeSyncer) arg2;
                final Boolean b = (Boolean) o;

                // The offset is updated only when the flag is true. It is (local time + syncer
                // offset) - server value: with a local time of 1,000,000, a syncer offset of 500
                // and a server value of 1,000,200, the offset is 300.
                if (b) {
                    final long val = (Long) serverTime.get();
                    final long currentTimeMillis = System.currentTimeMillis();
                    final long l2;
                    // The initialization check and the offset read share the syncer lock, so the
                    // offset is never taken from a syncer whose last request came after its last
                    // sync.
                    synchronized (timeSyncer) {
                        if (timeSyncer.minOffset > timeSyncer.maxOffset) {
                            throw new RuntimeException("TimeSyncer is not initialized");
                        }
                        l2 = currentTimeMillis + timeSyncer.offset();
                    }
                    clockOffset.offset = l2 - val;
                }

                break;
            }
        }
    }

    @Override
    public Object apply(Object o, Object o2) {
        final delivery.DeliveryConfig deliveryConfig = (delivery.DeliveryConfig) holder;
        final app.api.OrderDetails order = (app.api.OrderDetails) arg1;
        final customers.CustomerProfile profile = (customers.CustomerProfile) arg2;
        final Optional optional = (Optional) o;
        final String s = (String) o2;
        // Missing customer details are passed on as null.
        final CustomerDetails customerDetails = (CustomerDetails) optional.orElse(null);
        // Method ordinal 0 posts the payload in the body and ordinal 1 sends it as a query
        // parameter. Any other ordinal throws IllegalArgumentException.
        final int m = enums.EnumOrdinals.ordinalOf(deliveryConfig.method);
        if (m != 0) {
            if (m == 1) {
                final String url = (String) deliveryConfig.url;
                final payloads.PayloadResult result = factories.PayloadFactory.create((EntityId) deliveryConfig.entityId, order, customerDetails, profile, s);
                String key;
                try {
                    // Encoding with UTF-8 cannot fail on Java, so the catch only rethrows. The key
                    // text has no reserved characters and stays customerData.
                    key = URLEncoder.encode("customerData", "UTF-8");
                } catch (UnsupportedEncodingException e1) {
                    throw new RuntimeException("Error on encode: customerData");
                }
                // The resulting address is url + "?customerData=" + payload text, and the external
                // flag is passed through from the config.
                return new delivery.DeliveryRequest(deliveryConfig.external,
                        app.util.Strings.concat(url, "?", app.util.Strings.concat(key, "=", String.valueOf((encoding.EncodedPayload) result.payload))),
                        null);
            }
            throw new IllegalArgumentException("Unsupported delivery config");
        } else {
            // A POST request cannot be sent through an external browser, so that combination is
            // rejected before any payload is built.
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
            // POST requests always stay internal (false), and the body is the form-style text
            // key=payload as bytes.
            return new delivery.DeliveryRequest(false, (String) deliveryConfig.url,
                    (key + "=" + (encoding.EncodedPayload) result.payload).getBytes());
        }
    }

    @Override
    public Object persistEvent() {
        final upload.DefaultUploader uploader = (upload.DefaultUploader) holder;
        final app.transport.runtime.TransportTarget target = (app.transport.runtime.TransportTarget) arg1;
        final transport.EventRecord event = (transport.EventRecord) arg2;
        final persistence.EventStore store = (persistence.EventStore) uploader.store;
        store.getClass();
        final app.transport.SendPriority priority = target.priority;
        final String name = event.transportName;
        final String destination = target.backendName;
        final String tag = "TRuntime.".concat("SQLiteEventStore");
        // Level 3 is Log.DEBUG. The event is then stored by a case 12 dispatcher inside
        // store.runInTransaction. Calling getClass on the returned Long throws if the result is
        // null.
        if (Log.isLoggable(tag, 3)) {
            Log.d(tag, "Storing event with priority=" + priority + ", name=" + name + " for destination " + destination);
        }
        ((Long) store.runInTransaction(new TaskDispatcher(store, event, target, 12))).getClass();
        // Scheduling happens after the transaction call returns. It runs even when the store
        // reported -1 for a full database.
        uploader.scheduler.schedule(target, 1, false);
        return null;
    }

    public void cancelLoading() {
        common.Holder previewHolder = (common.Holder) holder;
        com.google.android.gms.common.api.internal.w_2 observer = (com.google.android.gms.common.api.internal.w_2) arg1;
        device.CameraHandle camera = (device.CameraHandle) arg2;
        AtomicReference atomicReference = ((preview.PreviewPanel) previewHolder.value).activeObserver;
        // Clear the active observer only while it is still this one.
        do {
            // compareAndSet succeeds only while this observer is still active. A newer observer
            // that replaced it is left in place and gets no IDLE state.
            if (atomicReference.compareAndSet(observer, null)) {
                observer.f(preview.StreamState.IDLE);
                break;
            }
        } while (atomicReference.get() == observer);

        Future pending = (concurrency.PendingFuture) observer.i;
        if (pending != null) {
            // Passing false cancels the pending future without interrupting a running task. The
            // field is then cleared so a later cancel is not repeated.
            pending.cancel(false);
            observer.i = null;
        }
        // The observer is detached from the camera state only after its own pending work is
        // cancelled.
        camera.stateSource().removeObserver(observer);
    }

    @Override
    public void flushPendingListeners(deferred.ValueSource provider) {
        final DeferredConnector connector = (DeferredConnector) holder;
        final String s = (String) arg1;
        final connectors.ConnectionListener listener = (connectors.ConnectionListener) arg2;
        // A connector already marked DISCONNECTED never opens a new connection.
        if (connector.connection == DeferredConnector.DISCONNECTED) {
            return;
        }
        final connectors.Connection connection = ((connectors.ConnectorFactory) provider.get()).connect(s, listener);
        connector.connection = connection;
        // Pending listeners are handed over under the connector lock. The set is then replaced
        // rather than cleared, so the set given to registerAll is not changed afterwards.
        synchronized (connector) {
            if (!connector.pending.isEmpty()) {
                connection.registerAll(connector.pending);
                connector.pending = new HashSet<>();
            }
        }
    }

    @Override
    public Object describeSurfaces(androidx.concurrent.futures.CallbackToFutureAdapter.Completer completer) {
        final com.google.common.util.concurrent.ListenableFuture future = (com.google.common.util.concurrent.ListenableFuture) holder;
        final executors.CallbackExecutor executor = (executors.CallbackExecutor) arg1;
        final Collection surfaces = (Collection) arg2;
        // Cancelling the completer runs the cancel callback on the given executor, and completion
        // of the future is passed to the completer on that executor.
        completer.addCancellationListener(new device.CancelCallback(future, 2), executor);
        final com.google.android.material.datepicker.i_2 completion = new com.google.android.material.datepicker.i_2(completer, 25);
        future.addListener(new concurrency.FutureCallbackTask(0, future, completion), executor);
        // The returned text only labels the request, for example surfaceList[[a, b]].
        return "surfaceList[" + surfaces + "]";
    }

    @Override
    public void onSuccess(Object o) {
        switch (caseId) {
            case 16: {
                final EventReporter reporter = (EventReporter) holder;
                final tracking.TrackingContext context = (tracking.TrackingContext) arg1;
                final proto.ActionKind kind = (proto.ActionKind) arg2;
                final String s2 = (String) o;
                final repos.EventSink sink = reporter.sink;
                final proto.ProtoAction action = (proto.ProtoAction) EventReporter.ACTION_MAP.get(kind);
                // Both analytics cases build the event from the context and string, set one mapped
                // field, and send the serialized event.
                final com.google.protobuf.t_2 builder = reporter.newEvent(context, s2);
                builder.k();
                proto.AnalyticsEvent.setAction((proto.AnalyticsEvent) builder.b, action);
                sink.send(((proto.AnalyticsEvent) builder.i()).i());
                break;
            }
            case 17: {
                final EventReporter reporter = (EventReporter) holder;
                final tracking.TrackingContext context = (tracking.TrackingContext) arg1;
                final proto.ScreenKind kind = (proto.ScreenKind) arg2;
                final String s = (String) o;
                final repos.EventSink sink = reporter.sink;
                final proto.ProtoScreen screen = (proto.ProtoScreen) EventReporter.SCREEN_MAP.get(kind);
                final com.google.protobuf.t_2 builder = reporter.newEvent(context, s);
                builder.k();
                proto.AnalyticsEvent.setScreen((proto.AnalyticsEvent) builder.b, screen);
                sink.send(((proto.AnalyticsEvent) builder.i()).i());
                break;
            }
            default: {
                final rollouts.RolloutsPublisher publisher = (rollouts.RolloutsPublisher) holder;
                final Task configTask = (Task) arg1;
                final subscribers.RolloutsSubscriber subscriber = (subscribers.RolloutsSubscriber) arg2;
                final config.ConfigSnapshot published = (config.ConfigSnapshot) o;
                try {
                    final config.ConfigSnapshot snapshot = (config.ConfigSnapshot) configTask.getResult();
                    // A null configuration result publishes nothing. Subscribers are notified on
                    // the publisher's executor.
                    if (snapshot != null) {
                        final rolloutstate.RolloutSnapshot state = ((storage.StateStore) publisher.stateStore).rolloutsOf(snapshot);
                        ((Executor) publisher.executor).execute(new dispatch.SubscriberNotifier(subscriber, state, 1));
                    }
                } catch (remoteconfig.ConfigClientException ex) {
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
                // trySetResult and trySetException only take effect on the first completion, so
                // later tasks cannot overwrite the outcome.
                if (task.isSuccessful()) {
                    taskCompletionSource.trySetResult(task.getResult());
                } else if (task.getException() != null) {
                    taskCompletionSource.trySetException(task.getException());
                } else if (atomicBoolean.getAndSet(true)) {
                    cancellationTokenSource.cancel();
                }
                return Tasks.forResult((Object) null);
            }
            case 19: {
                final remoteconfig.ConfigActivator activator = (remoteconfig.ConfigActivator) holder;
                final Task fetchedTask = (Task) arg1;
                final Task activeTask = (Task) arg2;
                Task result;
                // Activation happens only when a fetched snapshot exists. If an active snapshot
                // has the same templateVersion, the result is FALSE and the cache is left
                // untouched.
                if (fetchedTask.isSuccessful() && fetchedTask.getResult() != null) {
                    final config.ConfigSnapshot fetched = (config.ConfigSnapshot) fetchedTask.getResult();
                    if (activeTask.isSuccessful()) {
                        final config.ConfigSnapshot active = (config.ConfigSnapshot) activeTask.getResult();
                        if (active != null && fetched.templateVersion.equals(active.templateVersion)) {
                            return Tasks.forResult(Boolean.FALSE);
                        }
                    }
                    final config.ConfigCache cache = activator.cache;
                    final Executor cacheExecutor = cache.executor;
                    // Both cache steps run on the cache executor. The final continuation runs on
                    // the activator executor.
                    result = Tasks.call(cacheExecutor, new com.google.firebase.messaging.h_2(12, cache, fetched))
                            .onSuccessTask(cacheExecutor, new StepContinuation(18, cache, fetched))
                            .continueWith(activator.executor, new remoteconfig.ActivationContinuation(activator));
                } else {
                    result = Tasks.forResult(Boolean.FALSE);
                }
                return result;
            }
            default: {
                final config.RealtimeConnection realtime = (config.RealtimeConnection) holder;
                final Task tokenTask = (Task) arg1;
                final Task idTask = (Task) arg2;
                // The token failure is checked before the id failure, so when both fail only the
                // token error is reported.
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
     * Builds the case 24 dispatcher used by applyCase: holder is the payment flow, arg1 the entity
     * id and arg2 the payment options.
     */
    public TaskDispatcher(payment.PaymentFlow paymentFlow, EntityId entityId, CheckoutRequest checkoutRequest, options.PaymentOptions paymentOptions) {
        this.caseId = 24;
        this.holder = paymentFlow;
        this.arg1 = entityId;
        this.arg2 = paymentOptions;
    }

    /**
     * Fills the fields in the layout apply(Object, Object) reads: holder is the delivery config,
     * arg1 the order and arg2 the profile.
     */
    public TaskDispatcher(sources.DeliverySource source, delivery.DeliveryConfig deliveryConfig, app.api.OrderDetails order, customers.CustomerProfile profile) {
        this.caseId = 5;
        this.holder = deliveryConfig;
        this.arg1 = order;
        this.arg2 = profile;
    }

    @Override
    public Object applyCase(Object o) {
        final int caseId = this.caseId;
        final metrics.DropReason cacheFull = metrics.DropReason.CACHE_FULL;
        final Object arg2 = this.arg2;
        final Object arg3 = this.arg1;
        final Object holder = this.holder;

        switch (caseId) {
            case 1: {
                final OrderPreparer preparer = (OrderPreparer) holder;
                final OrderDraft draft = (OrderDraft) arg3;
                final CheckoutOptions checkoutOptions = (CheckoutOptions) arg2;
                final Optional optional = (Optional) o;
                final orders.OrdersClient ordersClient = preparer.ordersClient;
                // An empty optional sends the request with a null entityId.
                final EntityId entityId = (EntityId) optional.orElse(null);
                ordersClient.getClass();
                final PrepareOrderCustomerRequest request = new PrepareOrderCustomerRequest();
                request.draft = draft;
                request.options = checkoutOptions;
                request.entityId = entityId;
                final reactive.Single single = ordersClient.service.api.call(request);
                final handlers.ResultHandler handler = new handlers.ResultHandler(5, preparer, draft);
                single.getClass();
                return com.bumptech.glide.d_2.o(new maybeops.MappedMaybe(single, handler, 1));
            }
            case 3: {
                final profiles.ProfileChecker checker = (profiles.ProfileChecker) holder;
                final products.ProductKey productKey = (products.ProductKey) arg3;
                final ProductInfo productInfo = (ProductInfo) arg2;
                final ReviewStatus reviewStatus = (ReviewStatus) o;
                final storage.StateStore repository = checker.repository;
                final boolean booleanValue = reviewStatus.completed;
                final empties.EmptyMaybe empty = empties.EmptyMaybe.INSTANCE;
                reactive.Observable result;
                // A completed review yields an empty result and writes nothing.
                if (booleanValue) {
                    result = com.bumptech.glide.d_2.o(empty);
                } else if (shared.ValueUtils.isNotEmpty(reviewStatus.comment)) {
                    repository.getClass();
                    final reviews.PropertyValue propertyValue = new reviews.PropertyValue(repository, productKey, 1);
                    final reactive.Completable saveStep = com.bumptech.glide.d_2.n(new completables.ActionCompletable(propertyValue, 2));
                    final reviews.ProductReview listItem = new reviews.ProductReview(repository, productKey, false);
                    result = saveStep.andThen(com.bumptech.glide.d_2.n(new completables.ActionCompletable(listItem, 2)))
                            .andThenMaybe(reactive.Observable.just(reviewStatus));
                } else {
                    final String productId = productInfo.id;
                    repository.getClass();
                    final util.TaggedRunnable runnable = new util.TaggedRunnable(27, repository, productId);
                    result = com.bumptech.glide.d_2.n(new completables.ActionCompletable(runnable, 2))
                            .andThenMaybe(com.bumptech.glide.d_2.o(empty));
                }
                return result;
            }
            case 6: {
                final com.google.firebase.messaging.s_2 linkSource = (com.google.firebase.messaging.s_2) holder;
                final EntityId ownerId = (EntityId) arg3;
                final AccountType methodType = (AccountType) arg2;
                final Optional optional2 = (Optional) o;
                final PaymentsModule module = (PaymentsModule) linkSource.b;
                // get throws NoSuchElementException when no account id is present, so this step
                // requires one.
                final EntityId accountId = (EntityId) optional2.get();
                final clients.PaymentsClient paymentsClient = module.paymentsClient;
                paymentsClient.getClass();
                final LinkAccountRequest request = new LinkAccountRequest();
                request.accountId = accountId;
                request.ownerId = ownerId;
                request.methodType = methodType;
                final reactive.Single single = paymentsClient.service.api.call(request);
                final app.mappers.ResponseMapper mapper = new app.mappers.ResponseMapper(24);
                single.getClass();
                return com.bumptech.glide.d_2.q(new single.ObservableFilter(single, mapper, 1));
            }
            case 7: {
                final com.google.firebase.messaging.s_2 linkSource = (com.google.firebase.messaging.s_2) holder;
                final EntityId entityId = (EntityId) arg3;
                final RegionInfoResponse regionInfoResponse = (RegionInfoResponse) arg2;
                final AccountType methodType = (AccountType) o;
                // The accounts load is checked against the region before the module action runs on
                // the result.
                final reactive.Single loaded = ((repos.AccountsRepository) linkSource.a).load(entityId, true);
                final flows.RegionCheck regionCheck = new flows.RegionCheck(linkSource, methodType, regionInfoResponse);
                loaded.getClass();
                final reactive.Single checked = com.bumptech.glide.d_2.q(new single.ObservableFilter(loaded, regionCheck, 0));
                final PaymentsModule module = (PaymentsModule) linkSource.b;
                Objects.requireNonNull(module);
                final actions.ModuleAction moduleAction = new actions.ModuleAction(module, 4);
                checked.getClass();
                return com.bumptech.glide.d_2.n(new completables.MappedCompletable(7, checked, moduleAction));
            }
            case 12: {
                final persistence.EventStore store = (persistence.EventStore) holder;
                final transport.EventRecord event = (transport.EventRecord) arg3;
                final transport.Payload payload = event.payload;
                final String transportName = event.transportName;
                final app.transport.runtime.TransportTarget target = (app.transport.runtime.TransportTarget) arg2;
                final SQLiteDatabase sqLiteDatabase = (SQLiteDatabase) o;
                // Database size is page_count times page_size, so 1000 pages of 4096 bytes count
                // as 4,096,000 bytes. At or above maxStorageBytes the event is counted as a
                // CACHE_FULL drop and -1 is returned before anything is inserted.
                final long simpleQueryForLong = store.database().compileStatement("PRAGMA page_count").simpleQueryForLong() * store.database().compileStatement("PRAGMA page_size").simpleQueryForLong();
                if (simpleQueryForLong >= store.config.maxStorageBytes) {
                    store.recordDrop(1L, cacheFull, transportName);
                    return -1L;
                }
                // An existing transport context row for the target is reused. Otherwise a new one
                // is inserted with next_request_ms 0.
                final Long existingId = persistence.EventStore.findContextId(sqLiteDatabase, target);
                long n;
                if (existingId != null) {
                    n = existingId;
                } else {
                    final ContentValues values = new ContentValues();
                    values.put("backend_name", target.backendName);
                    values.put("priority", Integer.valueOf(codes.PriorityCodes.encode(target.priority)));
                    values.put("next_request_ms", (Integer) 0);
                    if (target.extras != null) {
                        // Extras are stored as Base64 text using flag 0, the default Base64 mode.
                        // When extras are null the column is left out.
                        values.put("extras", Base64.encodeToString(target.extras, 0));
                    }
                    n = sqLiteDatabase.insert("transport_contexts", (String) null, values);
                }
                final int maxBlobBytes = store.config.maxBlobBytes;
                final byte[] bytes = payload.bytes;
                // The length is compared with the limit inclusively, so a payload of exactly
                // maxBlobBytes is still stored inline. A chunked event keeps an empty array in its
                // own payload column.
                final boolean inline = bytes.length <= maxBlobBytes;
                final ContentValues values2 = new ContentValues();
                values2.put("context_id", n);
                values2.put("transport_name", transportName);
                values2.put("timestamp_ms", event.timestampMs);
                values2.put("uptime_ms", event.uptimeMs);
                values2.put("payload_encoding", payload.encoding.name);
                values2.put("code", event.code);
                values2.put("num_attempts", (Integer) 0);
                values2.put("inline", Boolean.valueOf(inline));
                values2.put("payload", inline ? bytes : new byte[0]);
                values2.put("product_id", event.productId);
                values2.put("pseudonymous_id", event.pseudonymousId);
                values2.put("experiment_ids_clear_blob", event.experimentIdsClear);
                values2.put("experiment_ids_encrypted_blob", event.experimentIdsEncrypted);
                final long insert = sqLiteDatabase.insert("events", (String) null, values2);
                // Payloads over the blob limit are stored in numbered chunks.
                if (!inline) {
                    // Chunk i holds bytes [(i-1)*max, min(i*max, length)), numbered from 1. For
                    // example, 2500 bytes with a 1000-byte limit gives ceil(2.5) = 3 rows: 0-999,
                    // 1000-1999 and 2000-2499.
                    for (int ceil = (int) Math.ceil((double) bytes.length / maxBlobBytes), i = 1; i <= ceil; ++i) {
                        final byte[] copyOfRange = Arrays.copyOfRange(bytes, (i - 1) * maxBlobBytes, Math.min(i * maxBlobBytes, bytes.length));
                        final ContentValues values3 = new ContentValues();
                        values3.put("event_id", insert);
                        values3.put("sequence_num", i);
                        values3.put("bytes", copyOfRange);
                        sqLiteDatabase.insert("event_payloads", (String) null, values3);
                    }
                }
                // Each metadata entry becomes its own row keyed by the new event id. An empty map
                // adds no rows.
                for (Iterator iterator = Collections.unmodifiableMap(event.metadata).entrySet().iterator(); iterator.hasNext();) {
                    final Map.Entry entry = (Map.Entry) iterator.next();
                    final ContentValues values4 = new ContentValues();
                    values4.put("event_id", insert);
                    values4.put("name", (String) entry.getKey());
                    values4.put("value", (String) entry.getValue());
                    sqLiteDatabase.insert("event_metadata", (String) null, values4);
                }
                // The caller receives the new row id from events, or -1 when the store was full.
                return insert;
            }
            case 13: {
                final persistence.EventStore store = (persistence.EventStore) holder;
                final ArrayList list = (ArrayList) arg3;
                final app.transport.runtime.TransportTarget target = (app.transport.runtime.TransportTarget) arg2;
                final Cursor cursor = (Cursor) o;
                // Column order read here: 0 id, 1 transport name, 2 timestamp, 3 uptime, 4
                // encoding, 5 inline payload, 6 code, 7 inline flag, 8 product id, 9 pseudonymous
                // id, 10 and 11 experiment blobs.
                while (cursor.moveToNext()) {
                    final long eventId = cursor.getLong(0);
                    final boolean inline = cursor.getInt(7) != 0;
                    final EventBuilder builder = new EventBuilder();
                    builder.metadata = new HashMap<>();
                    final String string = cursor.getString(1);
                    // A row without a transport name stops the whole read with a
                    // NullPointerException. Events already added to the list stay there.
                    if (string == null) {
                        throw new NullPointerException("Null transportName");
                    }
                    builder.transportName = string;
                    builder.timestampMs = cursor.getLong(2);
                    builder.uptimeMs = cursor.getLong(3);
                    if (inline) {
                        final String string2 = cursor.getString(4);
                        // A null encoding column falls back to EventStore.DEFAULT_ENCODING, in
                        // both the inline and the chunked branch.
                        final transport.Payload inlinePayload = new transport.Payload(string2 == null ? persistence.EventStore.DEFAULT_ENCODING : new formats.PayloadEncoding(string2), cursor.getBlob(5));
                        builder.payload = inlinePayload;
                    } else {
                        final String string3 = cursor.getString(4);
                        final formats.PayloadEncoding payloadEncoding = (string3 == null) ? persistence.EventStore.DEFAULT_ENCODING : new formats.PayloadEncoding(string3);
                        // Chunks are read back ordered by sequence_num, which restores the byte
                        // order they were split in. The cursor is closed in the finally block even
                        // if reading fails.
                        final Cursor cursor2 = store.database().query("event_payloads", new String[]{"bytes"}, "event_id = ?", new String[]{String.valueOf(eventId)}, null, null, "sequence_num");
                        try {
                            final ArrayList list2 = new ArrayList();
                            int n2 = 0;
                            while (cursor2.moveToNext()) {
                                final byte[] blob = cursor2.getBlob(0);
                                list2.add(blob);
                                n2 += blob.length;
                            }
                            // The total length is known only after every chunk is read, so the
                            // chunks are collected first and copied into one array sized to their
                            // sum.
                            final byte[] array = new byte[n2];
                            int n3 = 0;
                            for (int j = 0; j < list2.size(); ++j) {
                                final byte[] array2 = (byte[]) list2.get(j);
                                System.arraycopy(array2, 0, array, n3, array2.length);
                                n3 += array2.length;
                            }
                            final transport.Payload assembled = new transport.Payload(payloadEncoding, array);
                            builder.payload = assembled;
                        } finally {
                            cursor2.close();
                        }
                    }
                    // Nullable columns are copied only when present, so the builder keeps its own
                    // defaults for missing values.
                    if (!cursor.isNull(6)) {
                        builder.code = cursor.getInt(6);
                    }
                    if (!cursor.isNull(8)) {
                        builder.productId = cursor.getInt(8);
                    }
                    if (!cursor.isNull(9)) {
                        builder.pseudonymousId = cursor.getString(9);
                    }
                    if (!cursor.isNull(10)) {
                        builder.experimentIdsClear = cursor.getBlob(10);
                    }
                    if (!cursor.isNull(11)) {
                        builder.experimentIdsEncrypted = cursor.getBlob(11);
                    }
                    list.add(new persistence.PersistedEvent(eventId, target, builder.build()));
                }
                return null;
            }
            case 14: {
                final persistence.EventStore store = (persistence.EventStore) holder;
                final HashMap dropsBySource = (HashMap) arg3;
                final assembly.MetricsBuilder metricsBuilder = (assembly.MetricsBuilder) arg2;
                final ArrayList sourceDrops = (ArrayList) metricsBuilder.sourceDrops;
                final Cursor cursor = (Cursor) o;
                store.getClass();
                while (cursor.moveToNext()) {
                    final String string4 = cursor.getString(0);
                    final int int1 = cursor.getInt(1);
                    metrics.DropReason reason;
                    // Stored codes 0 to 6 map to drop reasons. Any other code is logged and
                    // counted as REASON_UNKNOWN instead of failing the read.
                    if (int1 == 0) {
                        reason = metrics.DropReason.REASON_UNKNOWN;
                    } else if (int1 != 1) {
                        if (int1 != 2) {
                            if (int1 != 3) {
                                if (int1 != 4) {
                                    if (int1 != 5) {
                                        if (int1 != 6) {
                                            diagnostics.LogFormat.log("SQLiteEventStore", "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN", int1);
                                            reason = metrics.DropReason.REASON_UNKNOWN;
                                        } else {
                                            reason = metrics.DropReason.SERVER_ERROR;
                                        }
                                    } else {
                                        reason = metrics.DropReason.INVALID_PAYLOD;
                                    }
                                } else {
                                    reason = metrics.DropReason.MAX_RETRIES_REACHED;
                                }
                            } else {
                                reason = metrics.DropReason.PAYLOAD_TOO_BIG;
                            }
                        } else {
                            reason = cacheFull;
                        }
                    } else {
                        reason = metrics.DropReason.MESSAGE_TOO_OLD;
                    }
                    final long long2 = cursor.getLong(2);
                    // Drops are grouped per source name. Within each group they keep the order of
                    // the cursor rows.
                    if (!dropsBySource.containsKey(string4)) {
                        dropsBySource.put(string4, new ArrayList<>());
                    }
                    ((List) dropsBySource.get(string4)).add(new metrics.DroppedEvents(long2, reason));
                }
                for (Map.Entry entry2 : (Set<Map.Entry>) dropsBySource.entrySet()) {
                    int initialSize = metrics.SourceDrops.INITIAL_SIZE;
                    new ArrayList<>();
                    final String key = (String) entry2.getKey();
                    final List drops = Collections.unmodifiableList((List) entry2.getValue());
                    sourceDrops.add(new metrics.SourceDrops(key, drops));
                }
                final long now = store.clock.now();
                final SQLiteDatabase database = store.database();
                // The last upload time is read inside its own transaction. The window runs from
                // that time to the clock reading taken just before it.
                database.beginTransaction();
                metrics.TimeWindow timeWindow;
                try {
                    final Cursor cursor1 = database.rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1", new String[0]);
                    try {
                        cursor1.moveToNext();
                        final long lastUpload = cursor1.getLong(0);
                        timeWindow = new metrics.TimeWindow(lastUpload, now);
                    } finally {
                        cursor1.close();
                    }
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                metricsBuilder.window = timeWindow;
                final long n4 = store.database().compileStatement("PRAGMA page_count").simpleQueryForLong() * store.database().compileStatement("PRAGMA page_size").simpleQueryForLong();
                final metrics.StorageStats storageStats = new metrics.StorageStats(n4, persistence.StoreConfig.DEFAULT.maxStorageBytes);
                metricsBuilder.storage = new metrics.StorageMetrics(storageStats);
                metricsBuilder.packageName = (String) store.packageNameProvider.get();
                return new metrics.ClientMetricsReport((metrics.TimeWindow) metricsBuilder.window, Collections.unmodifiableList(sourceDrops), (metrics.StorageMetrics) metricsBuilder.storage, (String) metricsBuilder.packageName);
            }
            case 20: {
                final app.data2.NearbyPlacesLoader loader = (app.data2.NearbyPlacesLoader) holder;
                final Point2 coordinates = (Point2) arg3;
                final Float radius = (Float) arg2;
                final Throwable throwable2 = (Throwable) o;
                // The failure is logged with the coordinates and radius, then the same query is
                // fetched again from the source with a recovery step attached.
                loader.logger.error("Error on receive nearby places (" + coordinates + ", " + radius + ")", throwable2);
                return loader.source().fetch(coordinates, radius).recoverWith(new nearby.NearbyRecovery(loader, 2));
            }
            case 21: {
                final String firstText = (String) holder;
                final String secondText = (String) arg3;
                final links.LinkTarget linkTarget = (links.LinkTarget) arg2;
                final forms.FormState formState = (forms.FormState) o;
                return new screens.ScreenArgs(firstText, secondText, linkTarget, formState);
            }
            case 24: {
                return ((payment.PaymentFlow) holder).createPayment((EntityId) arg3, (options.PaymentOptions) arg2, (CustomerDetails) ((Optional) o).orElse(null));
            }
            case 28: {
                final accounts.AccountSwitcher switcher = (accounts.AccountSwitcher) holder;
                final EntityId entityId = (EntityId) arg3;
                final String s2 = (String) arg2;
                final DeleteResult deleteResult = (DeleteResult) o;
                reactive.Single result;
                // Only a DeleteResult of OK goes on to save the new account. Any other result
                // becomes an error naming that result.
                if (deleteResult == DeleteResult.OK) {
                    final String token = ((PaymentAccount) ((requests.AccountCache) switcher.cache).accounts.get(entityId)).token;
                    final app.crypto.impl.ValueEncoder codec = (app.crypto.impl.ValueEncoder) (security.SecureCodec) switcher.codec;
                    // The cached token for entityId is encoded with the codec's current key before
                    // it is put into the request.
                    final String encrypted = codec.encode(codec.currentKey(), token);
                    final common.Holder gatewayHolder = (common.Holder) switcher.gatewayHolder;
                    final String payloadText = switcher.buildPayload(s2, token);
                    final gateways.PaymentGatewayImpl gatewayImpl = (gateways.PaymentGatewayImpl) (gateway.PaymentGateway) gatewayHolder.value;
                    gatewayImpl.getClass();
                    final app.api.SaveAccountRequest request = new app.api.SaveAccountRequest(entityId);
                    request.encryptedToken = encrypted;
                    final AccountPayload accountPayload = new AccountPayload();
                    accountPayload.value = payloadText;
                    try {
                        if (false) {
                            throw (IOException) null;
                        }
                        request.payload = shared.ValueUtils.toJson(accountPayload);
                    } catch (IOException e2) {
                        return reactive.Single.error(e2);
                    }
                    final reactive.Single saved = gatewayImpl.service.api.call(request);
                    final app.mappers.ResponseMapper mapper = new app.mappers.ResponseMapper(28);
                    saved.getClass();
                    final reactive.Single mapped = com.bumptech.glide.d_2.q(new single.ObservableFilter(saved, mapper, 1));
                    final bus.AccountEvents accountEvents = gatewayImpl.accountEvents;
                    Objects.requireNonNull(accountEvents);
                    final mappers.EventForwarder forwarder = new mappers.EventForwarder(accountEvents, 11);
                    mapped.getClass();
                    // The saved response is mapped and then forwarded to the gateway's account
                    // events stream.
                    result = com.bumptech.glide.d_2.q(new single.ObservableFilter(mapped, forwarder, 1));
                } else {
                    switcher.getClass();
                    final String message = text.Concat.of("Can't delete previous payment account with ", String.valueOf(deleteResult),
                            " result");
                    result = reactive.Single.error(new Throwable(message));
                }
                return result;
            }
            default: {
                final wallet.WalletSelector selector = (wallet.WalletSelector) holder;
                final EntityId ownerId = (EntityId) arg3;
                final model.SelectionContext selection = (model.SelectionContext) arg2;
                final Collection collection = (Collection) o;
                selector.getClass();

                Optional optional3 = Optional.empty();

                // A null ownerId skips the search and yields an empty result. Otherwise the first
                // saved method with an equal ownerId is used.
                if (ownerId != null) {

                    for (Object item : collection) {
                        final methods.SavedMethod merchant = (methods.SavedMethod) item;
                        final EntityId candidate = merchant.ownerId;
                        final EntityId unusedDefault = EntityId.DEFAULT;
                        if (ownerId.equals(candidate)) {
                            optional3 = Optional.of(merchant);
                            break;
                        }
                    }
                }
                // The mapper's result is itself an Optional, so a missing match returns
                // Optional.empty() rather than null.
                return (Optional) optional3.map(new accounts.AccountMapper(selection, 0)).orElse(Optional.empty());

            }
        }
    }

    @Override
    public Task then(Object o) {
        final FirebaseMessaging messaging = (FirebaseMessaging) holder;
        final String scope = (String) arg1;
        final com.google.firebase.messaging.t_2 previousToken = (com.google.firebase.messaging.t_2) arg2;
        final String token = (String) o;
        final tokens.TokenStore store = FirebaseMessaging.c(messaging.b);
        final apps.AppInstance firebaseApp = messaging.a;
        firebaseApp.ensureActive();
        // The default app uses an empty subtype, so scope "abc" is stored under the key
        // "|T|abc|*". Other apps prefix that key with their storage key.
        final String subtype = "[DEFAULT]".equals(firebaseApp.name) ? "" : firebaseApp.storageKey();
        final String appVersion = messaging.h.b();
        synchronized (store) {
            final String encoded = com.google.firebase.messaging.t_2.a(System.currentTimeMillis(), token, appVersion);
            // Nothing is written when the token cannot be encoded. commit writes synchronously
            // while the store lock is held.
            if (encoded != null) {
                final SharedPreferences.Editor editor = store.preferences.edit();
                editor.putString(subtype + "|T|" + scope + "|*", encoded);
                editor.commit();
            }
        }
        // The NEW_TOKEN intent is sent only for the default app, and only when there was no
        // previous token or the token changed.
        if (previousToken == null || !token.equals(previousToken.a)) {
            final apps.AppInstance defaultApp = messaging.a;
            defaultApp.ensureActive();
            if ("[DEFAULT]".equals(defaultApp.name)) {
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    defaultApp.ensureActive();
                    Log.d("FirebaseMessaging", "Invoking onNewToken for app: " + defaultApp.name);
                }
                final Intent intent = new Intent("com.google.firebase.messaging.NEW_TOKEN");
                intent.putExtra("token", token);
                new com.google.firebase.messaging.j_2(messaging.b).b(intent);
            }
        }
        return Tasks.forResult(token);
    }
}
