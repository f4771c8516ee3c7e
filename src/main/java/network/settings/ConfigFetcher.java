/*
 * Builds the reactive pipelines for the remote settings held in a NotificationManager, with the
 * int kind choosing what get() returns. Kind 0 first waits, up to a configured timeout, for the
 * first value of the updates stream, then defers to a kind 1 fetcher and maps every emission
 * through SettingsStateMapper. Kind 1 returns the updates stream preceded by an initial Unit
 * value. The two kinds are chained because kind 0 builds a new kind 1 instance inside a Deferred,
 * so the kind 1 stream is only created when the pipeline is subscribed.
 */
package network.settings;

import completables.Deferred;

import operators.Transform;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import app.dispatch5.DispatchSupplier;

import reactive.Clock;
import reactive.Single;

public final class ConfigFetcher implements functions.Supplier {
    /**
     * Chooses which branch of get() runs; any value other than 0 or 1 makes get() throw
     * IllegalArgumentException.
     */
    public final int kind;
    public final app.notifications.NotificationManager settings;

    public ConfigFetcher(app.notifications.NotificationManager settings, int kind) {
        this.kind = kind;
        this.settings = settings;
    }


    @Override
    public final Object get() {

        switch (this.kind) {
            case 0:
                final app.notifications.NotificationManager fc = this.settings;

                final reactive.Completable firstCheck;

                // The raw string is parsed with 0L passed as the fallback value, and the result is
                // treated as milliseconds.
                long timeout = parsing.Longs.parse(fc.values.getString("remote_config_first_timeout"), 0L);
                // The first-fetch timeout is kept between 0 and 5 minutes
                if (timeout < 0L) {
                    timeout = 0L;
                } else if (timeout > 300000L) {
                    timeout = 300000L;
                }
                // A clamped timeout of zero skips waiting entirely; for example "-5" clamps to 0
                // and takes the else branch, while "600000" clamps to 300000 and waits up to five
                // minutes.
                if (timeout > 0L) {
                    final Single first = fc.updates.first();
                    // Turns the first element of the updates stream into a Completable, so only
                    // its arrival matters and its value is discarded.
                    final reactive.Completable firstIgnored = com.bumptech.glide.d_2.n(new completables.FromSingle(first, 5));
                    final TimeUnit unit = TimeUnit.MILLISECONDS;
                    final Clock scheduler = schedulers.SchedulerPool.DEFAULT;
                    Objects.requireNonNull(unit, "unit is null");
                    Objects.requireNonNull(scheduler, "scheduler is null");
                    // Limits that wait to the clamped timeout, measured on the default scheduler
                    // pool.
                    final reactive.Completable expiry = com.bumptech.glide.d_2.n(new completables.Timeout(firstIgnored, timeout, scheduler));
                    final io.reactivex.rxjava3.functions.Predicate filter = internal.Conditions.ANY;
                    // Wraps the timed wait together with the Conditions.ANY predicate, and the
                    // result becomes the gate that the rest of the pipeline waits on.
                    firstCheck = com.bumptech.glide.d_2.n(new app.completable.CompletableOp(3, expiry, filter));
                } else {
                    firstCheck = com.bumptech.glide.d_2.n(completables.CompletableComplete.INSTANCE);
                }

                // The Deferred makes sure the kind 1 stream is only built after the first check
                // completes and a subscriber arrives, not when get() runs.
                final reactive.ActivityObservable updates = firstCheck.andThen(com.bumptech.glide.d_2.p(new Deferred(new ConfigFetcher(fc, 1), 2)));
                // Every emission of the combined stream, including the leading Unit, is mapped
                // through SettingsStateMapper bound to the same manager.
                return com.bumptech.glide.d_2.p(new Transform(updates, new SettingsStateMapper(fc), 3));

            case 1:
                final app.streams.Stream2 stream = this.settings.updates;

                // Unit.INSTANCE goes out ahead of the updates, so subscribers get a value
                // before any update arrives.
                return reactive.ActivityObservable.concat(reactive.ActivityObservable.just(kotlin.Unit.INSTANCE), stream);

            // Kind 2 and up (the fetch) is in ConfigFetcherUnreachedCopies: its only builder runs it while
            // NotificationManager.fetchPending is true, which nothing sets.
            default:
                throw new IllegalArgumentException("kind " + this.kind);
        }

    }
}
