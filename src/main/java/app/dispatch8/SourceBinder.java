package app.dispatch8;

import app.reactive.DisposableBag;

import operators.ObservableSource;

import app.sync.SubjectProvider;

import store.EntryStore;

import app.account.sync.AccountController;

public final class SourceBinder {
	public final EntryStore cache;
	public final AccountController config;
	// The notifications' store (over the controller's service) and their states kept on the device.
	public final app.store.NotificationStore store;
	public final app.local.NotificationDao dao;
	/** The menu's notifications entry (first.info): whether a notification is unread, now and on each count. */
	public final SourceBinder first = this;
	public final v60.b_2 info = v60.b_2.I(Boolean.FALSE);

	public SourceBinder(EntryStore cache,
	             AccountController config,
	             SubjectProvider subjectProvider) {
		final DisposableBag disposable = new DisposableBag(1);
		// Both fields are set before the subscriptions below, because ResultMapper2 reads cache
		// and config through this.
		this.cache = cache;
		this.config = config;
		this.store = new app.store.NotificationStore(config.eventBus);
		this.dao = new app.local.NotificationDao();
		store.countUpdates.c(new observers.CallbackObserver((z50.f_2) count -> info.onNext((Integer) count > 0), b60.f_2.e));

		// The three controller subjects feed ValueMapper kinds 0, 1 and 2, so they must emit a
		// Boolean, a Collection and an Address2 respectively.
		disposable.addAll(com.bumptech.glide.d_2.n(new ObservableSource(config.loadSubject, new ValueMapper(cache, 0)))
			.subscribe(),

			com.bumptech.glide.d_2.n(new ObservableSource(config.resultSubject, new ValueMapper(cache, 1)))
				.subscribe(),

			com.bumptech.glide.d_2.n(new ObservableSource(config.refreshSubject, new ValueMapper(cache, 2)))
				.subscribe(),

			com.bumptech.glide.d_2.n(new ObservableSource(subjectProvider.getSubject(), new ResultMapper2(this, 0)))
				.subscribe());
		// A notification the server pushes (the controller's selectSubject) is listed first, over the ones the cache holds.
		config.selectSubject.c(new observers.CallbackObserver((java.util.function.Consumer<Object>) pushed -> {
			java.util.ArrayList shown = new java.util.ArrayList((java.util.Collection) pushed);
			shown.addAll(cache.entries.values());
			store.addedUpdates.onNext(shown);
		}, b60.f_2.e));
	}
}
