/*
 * Maps an emitted value to a completable action on the shared NestedMap, with kind choosing the
 * action and each result wrapped by d_2.n.
 */
package app.dispatch8;

import app.order.DispatchRunnable;

import completables.ActionCompletable;

import functions.Callback;

import app.message.Address2;

import app.ride.RideFragment;

import stores.NestedMap;

import app.action.TaskRunnable;

public final class CollectionMapper implements Callback {
	public final NestedMap store;
	public final int kind;

	public CollectionMapper(NestedMap store, int kind) {
		this.kind = kind;
		this.store = store;
	}

	@Override public final Object
	apply(Object id) {
		// kind 0 casts the argument to RideFragment and kind 1 to Address2, building
		// DispatchRunnable with codes 18 and 19; any other kind ignores the argument and runs
		// TaskRunnable on store.map.
		switch (kind) {
			case 0: {
				return com.bumptech.glide.d_2.n(new ActionCompletable(new DispatchRunnable(18, store, (RideFragment) id), 2));
			}

			case 1: {
				return com.bumptech.glide.d_2.n(new ActionCompletable(new DispatchRunnable(19, store, (Address2) id), 2));
			}

			default: {
				return com.bumptech.glide.d_2.n(new ActionCompletable(new TaskRunnable(store.map, 6), 2));
			}
		}
	}
}
