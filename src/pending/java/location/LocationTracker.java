package location;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Looper;

import builders.RegistrationBuilder;

import calls.RemoteCallDispatcher;

import checks.Diagnostics;

import com.google.android.gms.common.api.i_2;
import com.google.android.gms.common.api.internal.m_2;
import com.google.android.gms.common.api.internal.q_2;
import com.google.android.gms.common.api.j_2;
import com.google.android.gms.location.LocationRequest;
import com.lanviren.taxi.customer.application.PassengerApp;

import app.connectivity.SharedSubject;

import subjects.Dispatcher;

import executors.ExecutorHolder;

import fused.FusedLocationServices;
import fused.LocationRequestBuilder;

import fusedcalls.IgnoreResultContinuation;
import fusedcalls.LastLocationCall;

import fusedclient.FusedClient;

import app.holder4.MultiHolder;

import locationapi.LocationApi;

import logging.Logger2;

import observers.CallbackObserver;

import permissions.PermissionChecker;

import app.pickup2.DeferredActionRunnable;

import app.location2.LocationListener;
import app.location2.LocationProvider;

import reactive.Completable;

import updates.UpdatesRegistration;

import app.util.AppUtils;

/**
 * Wraps the fused location client. started, highAccuracy and retryCount describe the current
 * update session.
 */
public final class LocationTracker implements LocationProvider {

    public final Logger2 log = Logger2.forClass(LocationTracker.class);
    public final PassengerApp app;
    public final Completable providerScope;

    public final LocationListenerHolder listener = new LocationListenerHolder(this);

    public final FusedClient locationClient;

    public boolean updatesEnabled = false;
    public boolean started = false;
    public boolean highAccuracy = false;
    public LocationRequest locationRequest;
    public CallbackObserver subscription;
    public LocationListener callback;
    public byte retryCount;

    public final MultiHolder settingsChecker;

    public LocationTracker(PassengerApp app, Dispatcher scope) {
        this.app = app;
        providerScope = scope;
        settingsChecker = new MultiHolder(app);
        int apiLevel = FusedLocationServices.apiLevel;
        i_2 settings = i_2.c;
        LocationApi api = FusedClient.api;
        com.google.android.gms.common.api.a_2 options = com.google.android.gms.common.api.b_2.h;
        // Built once and used for the tracker's whole lifetime.
        locationClient = new FusedClient(app, null, api, options, settings);
    }

    @Override
    public void start(boolean highAccuracy) {
        // Calling start again with the same accuracy while running does nothing. A change of
        // accuracy restarts the session.
        if (started && this.highAccuracy == highAccuracy) {
            return;
        }
        // Each new session gets a fresh retry budget.
        retryCount = 0;
        // stop() clears started, so it must run before started is set to true again further down.
        stop();
        this.highAccuracy = highAccuracy;

        final LocationRequestBuilder builder = new LocationRequestBuilder(1000L);
        // A zero minimum interval and zero minimum distance let every update through.
        builder.minUpdateIntervalMillis = 0L;
        // 100: high accuracy, 102: balanced power accuracy
        builder.setPriority(highAccuracy ? 100 : 102);
        builder.minUpdateDistanceMeters = 0f;
        locationRequest = builder.build();

        // This must be true before the connection subscription completes, because
        // requestLocationUpdates() checks it.
        started = true;
        AppUtils.dispose(subscription);
        final Completable connection = SharedSubject.subject.connectionPossible(providerScope);
        final DeferredActionRunnable action = new DeferredActionRunnable(this, 3);
        final LocationTaskListener errorListener = new LocationTaskListener(this, 0);
        // Completion runs the deferred action. Errors go to listener type 0, which only logs them.
        final CallbackObserver observer = new CallbackObserver(0, errorListener, action);
        connection.subscribe(observer);
        // Kept so that stop() and the next start() can dispose it.
        subscription = observer;
    }

    @Override
    public void attach(LocationListener callback) {
        this.callback = callback;
        // A fix is requested right away, but it reaches the callback only if fine location
        // permission is granted.
        requestLastLocation();
    }

    @Override
    public void stop() {
        AppUtils.dispose(subscription);
        started = false;
        final j_2 client = locationClient;
        final String simpleName = LocationListenerHolder.class.getSimpleName();
        // Removal is keyed by the holder instance and its name. The result is ignored, so a failed
        // removal is silent.
        client.c(com.bumptech.glide.c_2.j(listener, simpleName), 2418).continueWith(ExecutorHolder.direct, IgnoreResultContinuation.INSTANCE);
    }

    public void requestLastLocation() {
        final PassengerApp app = this.app;
        // Without fine location permission nothing is requested and no error is reported.
        if (PermissionChecker.checkSelfPermission(app, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            final j_2 client = locationClient;
            final q_2 builder = q_2.b();
            builder.e = LastLocationCall.INSTANCE;
            builder.d = 2414;
            client.e(0, builder.a())
                    .addOnSuccessListener(new LocationTaskListener(this, 1))
                    .addOnFailureListener(new LocationTaskListener(this, 2));
        }
    }

    public void requestLocationUpdates() {
        // Both flags must hold. updatesEnabled starts false, so nothing registers until it is set.
        if (started && updatesEnabled) {
            final LocationRequest request = locationRequest;
            final FusedClient client = locationClient;
            final Looper looper = Looper.myLooper();
            // Looper.myLooper() is null on a thread without a looper, so this must be called from
            // a looper thread. Updates are delivered on that looper.
            Diagnostics.checkNotNull(looper, "invalid null looper");
            final String simpleName = LocationListenerHolder.class.getSimpleName();
            final LocationListenerHolder holder = listener;
            Diagnostics.checkNotNull(holder, "Listener must not be null");
            final m_2 listenerHolder = new m_2(looper, holder, simpleName);
            final UpdatesRegistration registrationMethods = new UpdatesRegistration(client, listenerHolder);
            final RemoteCallDispatcher call = new RemoteCallDispatcher(26, registrationMethods, request);
            final RegistrationBuilder builder = new RegistrationBuilder();
            builder.autoResolve = true;
            builder.register = call;
            builder.unregister = registrationMethods;
            builder.holder = listenerHolder;
            builder.methodKey = 2436;
            // Success fetches the last fix (type 3). Failure retries with a limited count (type
            // 4).
            client.b(builder.build()).addOnSuccessListener(new LocationTaskListener(this, 3)).addOnFailureListener(new LocationTaskListener(this, 4));
        }
    }
}
