/*
 * Turns an emitted value into a completable action on an EntryStore, chosen by kind and wrapped by
 * d_2.n.
 */
package app.dispatch8;

import app.order.DispatchRunnable;

import completables.ActionCompletable;

import functions.Callback;

import java.util.Collection;

import app.message.Address2;

import store.AddressAction;
import store.CollectionAction;
import store.EntryStore;

public final class ValueMapper
	implements Callback {
	public final EntryStore source;
	public final int kind;

	public ValueMapper(EntryStore source, int kind) {
		this.kind = kind;
		this.source = source;
	}

	@Override public final Object
	apply(Object id) {
		// Kind 0 expects a Boolean (DispatchRunnable code 17), kind 1 a Collection
		// (CollectionAction mode 1), any other kind an Address2 (AddressAction mode 0); a wrong
		// type throws ClassCastException.
		switch (kind) {
			case 0: {
				return com.bumptech.glide.d_2.n(new ActionCompletable(new DispatchRunnable(17, source, (Boolean) id), 2));
			}

			case 1: {
				return com.bumptech.glide.d_2.n(new ActionCompletable(new CollectionAction(source, (Collection) id, 1), 2));
			}

			default: {
				return com.bumptech.glide.d_2.n(new ActionCompletable(new AddressAction(source, (Address2) id, 0), 2));
			}
		}
	}
}
