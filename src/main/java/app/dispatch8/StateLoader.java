/*
 * Feeds the session's report and payment updates and a provider's subject into the payment-gate
 * store, and looks up records by address. The constructor subscribes three streams through
 * ListMapper2 into one DisposableBag; loadRecord combines any record already stored for an address
 * with a deferred DispatchingSupplier source.
 */
package app.dispatch8;

import app.services.ServiceModule;

import cache.CachedRecord;

import app.reactive.DisposableBag;

import app.message.Address2;

import operators.ObservableSource;

import app.sync.SubjectProvider;

import sources.DeferredSource;

import app.function.PayGateFragmentStore;

import reactive.Single;
import reactive.Observable;

import dispatch.DispatchingSupplier;

import app.account.sync.SessionModule;

public final class StateLoader {
	public final ServiceModule session;
	public final PayGateFragmentStore store;

	public StateLoader(ServiceModule session,
	            PayGateFragmentStore store,
	            SubjectProvider subjectProvider) {
		final DisposableBag disposable = new DisposableBag(1);
		this.session = session;
		this.store = store;

		// The cast requires the session to be a SessionModule; any other ServiceModule type throws
		// ClassCastException here.
		final SessionModule s = (SessionModule) session;

		// ListMapper2 kinds 0, 1 and 2 handle report updates, payment updates and the provider's
		// subject, in that order.
		disposable.addAll(com.bumptech.glide.d_2.n(new ObservableSource(s.reportUpdated, new ListMapper2(store, 0)))
			.subscribe(),

			com.bumptech.glide.d_2.n(new ObservableSource(s.paymentUpdated, new ListMapper2(store, 1)))
				.subscribe(),

			com.bumptech.glide.d_2.n(new ObservableSource(subjectProvider.getSubject(), new ListMapper2(store, 2)))
				.subscribe());
	}

	/**
	 * fromNullable yields nothing when the map holds no record for the address; the result is then
	 * chained with a DeferredSource over DispatchingSupplier code 25, this loader and the same
	 * address.
	 */
	public final Single
	loadRecord(Address2 address) {
		return Observable.fromNullable((CachedRecord) store.records.get(address))
			.after(com.bumptech.glide.d_2.q(new DeferredSource(new DispatchingSupplier(25, this, address), 0)));
	}
}
