/*
 * Maps an emitted value to a completable built on the SourceBinder's cache and config, with the
 * kind fixed at construction choosing which.
 */
package app.dispatch8;

import completables.ActionCompletable;

import functions.Callback;

import handlers.DeferredAction2;

import java.util.Collection;

import store.CollectionAction;
import store.EntryStore;

import app.action.TaskRunnable;

public final class ResultMapper2
	implements Callback {
	public final SourceBinder holder;
	public final int kind;

	public ResultMapper2(SourceBinder holder, int kind) {
		this.kind = kind;
		this.holder = holder;
	}

	@Override public final Object apply(Object id) {
		switch (this.kind) {
			// Kind 0 ignores the argument: it runs TaskRunnable code 10 on the cache, then the
			// deferred action code 22 on config.
			case 0: {
				return com.bumptech.glide.d_2.n(new ActionCompletable(new TaskRunnable(holder.cache, 10), 2))
					.andThen(new DeferredAction2(holder.config, 22));
			}

			default: {
				// Other kinds need a Collection argument, else ClassCastException, and subscribe
				// the collection action on the cache's worker.
				Collection collection = (Collection) id;
				EntryStore store = holder.cache;
				return com.bumptech.glide.d_2.n(new ActionCompletable(new CollectionAction(store, collection, 0), 2))
					.subscribeOn(store.worker);
			}
		}
	}
}
