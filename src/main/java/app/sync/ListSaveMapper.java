/*
 * Maps stream values to completables that update a ChangeInfo store. Kind 0 runs DispatchTask 28
 * with the delivered list, then ChangeMapper mode 0 after completion. Any other kind ignores its
 * Unit value and runs ChangeMapper mode 1. SyncManager subscribes kind 0 to its actions subject
 * and the other kind to the provider's subject.
 */
package app.sync;

import app.change.ChangeInfo;

import app.dispatch5.DispatchTask;

import kotlin.Unit;

import functions.Callback;
import completables.ActionCompletable;

import app.storage.ChangeMapper;

import java.util.List;

public final class ListSaveMapper implements Callback {
    public final int kind;
    public final ChangeInfo store;

    public ListSaveMapper(ChangeInfo store, int kind) {
        this.kind = kind;
        this.store = store;
    }

    @Override
    public final Object apply(Object value) {
        switch (this.kind) {
            case 0:
                List list = List.class.cast(value);
                ChangeInfo store = this.store;
                // getClass() fails fast with NullPointerException on a null store, before the task
                // is built.
                store.getClass();
                DispatchTask task = new DispatchTask(28, store, list);
                return com.bumptech.glide.d_2.n(new ActionCompletable(task, 2)).doOnComplete(new ChangeMapper(store, 0));
            default:
                Unit req = (Unit) value;
                ChangeInfo doneStore = this.store;
                doneStore.getClass();
                ChangeMapper mapper = new ChangeMapper(doneStore, 1);
                return com.bumptech.glide.d_2.n(new ActionCompletable(mapper, 2));
        }
    }
}
