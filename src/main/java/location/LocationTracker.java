/*
 * Drives the fused location client for the passenger app. start builds a request for the chosen
 * accuracy and subscribes to a connection signal. Update requests go out only while started and
 * enabled, and fixes reach the attached listener through the shared holder. The outcome of each
 * request comes back through LocationTaskListener, which retries failed update requests and
 * follows a successful one with a last-location request. The listeners read and change this
 * tracker's started, retryCount and callback fields.
 */
package location;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Looper;

import checks.Diagnostics;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.lanviren.taxi.customer.application.PassengerApp;

import app.connectivity.SharedSubject;

import subjects.Dispatcher;

import executors.ExecutorHolder;

import fused.FusedLocationServices;
import fused.LocationRequestBuilder;

import fusedcalls.IgnoreResultContinuation;

import app.holder4.MultiHolder;

import logging.Logger2;

import observers.CallbackObserver;

import permissions.PermissionChecker;

import app.pickup2.DeferredActionRunnable;

import app.location2.LocationListener;
import app.location2.LocationProvider;

import reactive.Completable;

import app.util.AppUtils;

public final class LocationTracker implements LocationProvider {

    public final Logger2 log = Logger2.forClass(LocationTracker.class);
    public final PassengerApp app;
    public final Completable providerScope;

    public final LocationListenerHolder listener = new LocationListenerHolder(this);

    public final FusedLocationProviderClient locationClient;

    /**
     * Gates requestLocationUpdates together with started.
     */
    public boolean updatesEnabled = false;
    public boolean started = false;
    public boolean highAccuracy = false;
    public LocationRequest locationRequest;
    public CallbackObserver subscription;
    public LocationListener callback;
    /**
     * Counts failed update requests against the retry limit in LocationTaskListener, and start
     * resets it.
     */
    public byte retryCount;

    public final MultiHolder settingsChecker;

    public LocationTracker(PassengerApp app, Dispatcher scope) {
        this.app = app;
        providerScope = scope;
        settingsChecker = new MultiHolder(app);
        int apiLevel = FusedLocationServices.apiLevel;
        locationClient = LocationServices.getFusedLocationProviderClient(app);
    }

    @Override
    public void start(boolean highAccuracy) {
        // A second start with the same accuracy keeps the running request, while a changed
        // accuracy rebuilds it: start(false) then start(true) stops and builds a request with
        // priority 100.
        if (started && this.highAccuracy == highAccuracy) {
            return;
        }
        retryCount = 0;
        // stop disposes the old connection subscription and removes the holder's updates before
        // the new request is built.
        stop();
        this.highAccuracy = highAccuracy;

        // The interval is 1000 ms, and the minimum interval and distance are zero, so fixes are
        // not filtered by a faster interval or by movement.
        final LocationRequestBuilder builder = new LocationRequestBuilder(1000L);
        builder.minUpdateIntervalMillis = 0L;
        // 100: high accuracy, 102: balanced power accuracy
        builder.setPriority(highAccuracy ? 100 : 102);
        builder.minUpdateDistanceMeters = 0f;
        locationRequest = builder.build();

        started = true;
        AppUtils.dispose(subscription);
        // The connection signal runs the deferred action, and its errors go to a type 0 listener
        // that only logs them.
        final Completable connection = SharedSubject.subject.connectionPossible(providerScope);
        final DeferredActionRunnable action = new DeferredActionRunnable(this, 3);
        final LocationTaskListener errorListener = new LocationTaskListener(this, 0);
        final CallbackObserver observer = new CallbackObserver(0, errorListener, action);
        connection.subscribe(observer);
        subscription = observer;
    }

    @Override
    public void attach(LocationListener callback) {
        this.callback = callback;
        // Asks for the last known fix at once, so the new listener can get a location without
        // waiting for updates.
        requestLastLocation();
    }

    @Override
    public void stop() {
        AppUtils.dispose(subscription);
        started = false;
        final FusedLocationProviderClient client = locationClient;
        // Removal is keyed by the holder instance. The result is ignored, so a failed
        // removal is silent.
        client.removeLocationUpdates(listener).continueWith(ExecutorHolder.direct, IgnoreResultContinuation.INSTANCE);
    }

    public void requestLastLocation() {
        final PassengerApp app = this.app;
        // Without fine location permission the request is skipped, and the listener gets no fix
        // from here.
        if (PermissionChecker.checkSelfPermission(app, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            final FusedLocationProviderClient client = locationClient;
            client.getLastLocation()
                    .addOnSuccessListener(new LocationTaskListener(this, 1))
                    .addOnFailureListener(new LocationTaskListener(this, 2));
        }
    }

    public void requestLocationUpdates() {
        if (started && updatesEnabled) {
            final LocationRequest request = locationRequest;
            final FusedLocationProviderClient client = locationClient;
            // Updates are delivered on the calling thread's looper, so this must run on a thread
            // that has one, or the null check throws.
            final Looper looper = Looper.myLooper();
            Diagnostics.checkNotNull(looper, "invalid null looper");
            final LocationListenerHolder holder = listener;
            Diagnostics.checkNotNull(holder, "Listener must not be null");
            // Success leads to a last-location request and failure to the retry logic, both in
            // LocationTaskListener.
            client.requestLocationUpdates(request, holder, looper).addOnSuccessListener(new LocationTaskListener(this, 3)).addOnFailureListener(new LocationTaskListener(this, 4));
        }
    }
}
