/*
 * Sits between an upstream LocationProvider and one listener, holding locations back while ready
 * is false. Once ready is true, each location gets a time derived from its elapsedRealtime before
 * it is passed on. setListener makes this object the upstream's listener, and start subscribes
 * once to the time-sync state and then starts upstream. stop stops upstream, drops the buffer and
 * disposes that subscription.
 */
package app.location2;

import app.rx.RxSchedulers;

import app.timesync.TimeSyncer;

import observers.CallbackObserver;

import java.util.LinkedList;

import app.dispatch5.DependencyProvider;

import app.dispatch8.Dispatcher;

import logging.Logger2;

import app.message.Location2;

public final class WarmUpLocationSource implements LocationProvider, LocationListener {
    public final Logger2 log = Logger2.forClass(WarmUpLocationSource.class);

    public LocationListener listener;

    public final LocationProvider upstream;
    public final TimeSyncer timeSyncer;
    public final DependencyProvider elapsedClock;
    /**
     * Null means not subscribed; start checks it so repeated starts subscribe only once, and stop
     * nulls it so a later start subscribes again.
     */
    public CallbackObserver subscription;
    /**
     * Locations received while not ready, oldest first; capped at 1000 entries and cleared by
     * stop.
     */
    public final LinkedList buffer;

    public boolean ready;
    public long timeOffset;

    /**
     * Each warning is logged at most once per instance; neither flag is reset, even by stop.
     */
    public boolean overflowLogged;
    public boolean errorLogged;

    public WarmUpLocationSource(LocationProvider upstream, TimeSyncer timeSyncer, DependencyProvider elapsedClock) {
        this.upstream = upstream;
        this.timeSyncer = timeSyncer;
        this.elapsedClock = elapsedClock;
        this.buffer = new LinkedList();
    }

    @Override
    public final void start(boolean highAccuracy) {
        if (subscription == null) {
            timeSyncer.syncState
                    .subscribe(subscription = new CallbackObserver(new Dispatcher(this, 16), RxSchedulers.DEFAULT_AGGREGATOR));
        }

        upstream.start(highAccuracy);
    }

    @Override
    public final void setListener(LocationListener listener) {
        this.listener = listener;

        // Upstream reports here rather than straight to the listener, so each location can be
        // buffered or retimed first.
        if (listener != null) {
            upstream.setListener(this);

        } else {
            upstream.setListener(null);
        }
    }

    @Override
    public final void stop() {
        upstream.stop();

        buffer.clear();

        if (subscription != null) {
            disposables.Disposal.dispose(subscription);
            subscription = null;
        }
    }

    @Override
    public final void onLocation(Location2 location) {
        // Locations are kept back until the time offset is known, keeping only the latest 1000
        if (!ready) {
            buffer.add(location);

            if (buffer.size() > 1000) {
                buffer.removeFirst();

                if (!overflowLogged) {
                    overflowLogged = true;
                    log.warn("WarmUpLocations Overflow.");
                }
            }

        } else {
            final Long elapsedNow = (Long) elapsedClock.get();

            // Drops negative times and times later than the clock's current value: with elapsedNow
            // 5000, elapsedRealtime 6000 is dropped.
            if (location.elapsedRealtime < 0 || location.elapsedRealtime > elapsedNow) {
                if (!errorLogged) {
                    errorLogged = true;
                    log.warn("Wrong location have been received!!!! elapsedNow = " + elapsedNow + "; " + location);
                } else {
                    log.debug("Wrong location have been received!!!! elapsedNow = " + elapsedNow + "; " + location);
                }

                return;
            }

            // With timeOffset 1000 and elapsedRealtime 500, time becomes 1500; the received
            // location object itself is modified.
            location.time = timeOffset + location.elapsedRealtime;

            listener.onLocation(location);
        }
    }
}
