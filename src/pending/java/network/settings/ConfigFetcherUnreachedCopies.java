// The fetch branch (kind 2, the default) of ConfigFetcher, kept verbatim, out of the build. Its only builder,
// LibraryToggle, builds it while NotificationManager.fetchPending is true, which nothing sets; it reads the fetch time
// as a store on an app.dispatch5.TaggedHolder, which has none, and hands DispatchSupplier kind 0 (already in
// DispatchSupplierUnreachedCopies) a MultiHolder where that kind reads a RemoteConfigTask.
            default:
                final app.notifications.NotificationManager fetcher = this.settings;

                final app.holder4.MultiHolder observable = fetcher.holder;
                // No new fetch while the last update is less than an hour old
                if (3600000L - (System.currentTimeMillis() - ((storage.TimestampStore) ((app.dispatch5.TaggedHolder) observable.source).store).lastUpdated()) > 0L) {
                    return com.bumptech.glide.d_2.n(completables.CompletableComplete.INSTANCE);

                }

                if (fetcher.suspended) {
                    // While suspended, the refresh is only recorded, not started.
                    fetcher.refreshPending = true;
                    return com.bumptech.glide.d_2.n(completables.CompletableComplete.INSTANCE);

                }

                // The lock plus Cached make concurrent callers share one fetch; pendingFetch is
                // never cleared here, so later calls return the same Completable.
                synchronized (fetcher) {
                    reactive.Completable retriever = fetcher.pendingFetch;
                    if (retriever != null) {
                        return retriever;
                    }
                    final Single loaded = com.bumptech.glide.d_2.q(new singles.SingleFrom(new DispatchSupplier(observable, 0), 0));
                    final Single mapped = com.bumptech.glide.d_2.q(new singles.SingleMapper(loaded, new SettingsStateMapper(fetcher), 3));
                    final reactive.Completable mappedIgnored = com.bumptech.glide.d_2.n(new completables.FromSingle(mapped, 5));
                    final reactive.Completable notified = com.bumptech.glide.d_2.n(new completables.Peek(mappedIgnored, new app.tasks3.DeferredAction(fetcher, 25), 1));
                    final io.reactivex.rxjava3.functions.Predicate errorFilter = internal.Conditions.ANY;
                    final reactive.Completable guarded = com.bumptech.glide.d_2.n(new app.completable.CompletableOp(3, notified, errorFilter));
                    retriever = com.bumptech.glide.d_2.n(new app.rxops.CachedCompletion(guarded));
                    fetcher.pendingFetch = retriever;
                    return retriever;
                }
