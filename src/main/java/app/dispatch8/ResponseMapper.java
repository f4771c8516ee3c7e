/*
 * Maps stream items to completable actions on an ItemStore by the kind fixed at construction.
 * SessionLoader uses kind 0 for card updates, kind 1 for payment updates and kind 2 for resets.
 */
package app.dispatch8;

import java.util.HashMap;

import app.action.TaskRunnable;

import app.function.ItemStore;

import app.message.Address2;

import app.order.DispatchRunnable;

import completables.ActionCompletable;

import functions.Callback;

import app.ui.list.ItemsFragment;

public final class ResponseMapper implements Callback {
    public final ItemStore source;
    public final int kind;

    public ResponseMapper(ItemStore source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public Object apply(Object x) {
        switch(kind) {
            case 0: {
                // Kind 0 casts to ItemsFragment and kind 1 to Address2; other input types throw
                // ClassCastException.
                ItemsFragment message = (ItemsFragment) x;
                DispatchRunnable task = new DispatchRunnable(5, this.source, message);
                return com.bumptech.glide.d_2.n(new ActionCompletable(task, 2));
            }
            case 1: {
                Address2 id = (Address2) x;
                DispatchRunnable task = new DispatchRunnable(4, this.source, id);
                return com.bumptech.glide.d_2.n(new ActionCompletable(task, 2));
            }
            default: {
                // Any kind other than 0 or 1 ignores the item and clears the store's items map,
                // the same map SessionLoader.load reads cached fragments from.
                HashMap items = this.source.items;
                TaskRunnable clear = new TaskRunnable(items, 6);
                return com.bumptech.glide.d_2.n(new ActionCompletable(clear, 2));
            }
        }
    }
}
