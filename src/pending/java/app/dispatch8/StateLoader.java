package app.dispatch8;

import account.Session;

import cache.CachedRecord;

import disposables.DisposableGroup;

import app.message.Address2;

import operators.SubjectTaskOperator;

import app.sync.SubjectProvider;

import sources.DeferredSource;

import store.RecordStore;

import streams.DeferredValue;
import streams.ValueStream;

import dispatch.DispatchingSupplier;

import app.account.sync.SessionModule;

public final class StateLoader {
	public final Session session;
	public final RecordStore store;

	public StateLoader(Session session,
	            RecordStore store,
	            SubjectProvider subjectProvider) {
		final DisposableGroup disposable = new DisposableGroup(1);
		this.session = session;
		this.store = store;

		// The cast requires the session to be a SessionModule; any other Session type throws
		// ClassCastException here.
		final SessionModule s = (SessionModule) session;

		// Each subject gets its own ListMapper2, told apart only by kind 0, 1 or 2.
		disposable.addAll(com.bumptech.glide.d_2.n(new SubjectTaskOperator(s.changes, new ListMapper2(store, 0)))
			.subscribe(),

			com.bumptech.glide.d_2.n(new SubjectTaskOperator(s.invalidations, new ListMapper2(store, 1)))
				.subscribe(),

			com.bumptech.glide.d_2.n(new SubjectTaskOperator(subjectProvider.getSubject(), new ListMapper2(store, 2)))
				.subscribe());
	}

	public final DeferredValue
	loadRecord(Address2 address) {
		// The value stored for this address must be a CachedRecord, or this cast throws.
		return ValueStream.of((CachedRecord) store.records.get(address))
			.after(com.bumptech.glide.d_2.q(new DeferredSource(new DispatchingSupplier(25, this, address), 0)));
	}
}
