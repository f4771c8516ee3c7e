/*
 * Converts each stream item into a completable action on one ItemStore, choosing the action by the
 * kind fixed at construction. ContentBinding uses kinds 0, 1 and 2 for events, removals and
 * resets.
 */
package app.dispatch8;

import app.action.TaskRunnable;

import app.api.DriverEvent;

import app.function.ItemStore;

import app.message.Address2;

import app.order.DispatchRunnable;

import completables.ActionCompletable;

import functions.Callback;

/**
 * Maps driver events, account ids and resets to completables on the ItemStore.
 */
public final class EntityMapper implements Callback {
    public final ItemStore source;
    public final int kind;

    public EntityMapper(ItemStore source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public Object apply(Object x) {
        // Kind 0 expects a DriverEvent and kind 1 an Address2; any other input type for those
        // kinds throws ClassCastException.
        switch(kind) {
            case 0: {
                DriverEvent event = (DriverEvent) x;
                DispatchRunnable task = new DispatchRunnable(7, this.source, event);
                return com.bumptech.glide.d_2.n(new ActionCompletable(task, 2));
            }
            case 1: {
                Address2 accountId = (Address2) x;
                DispatchRunnable task = new DispatchRunnable(8, this.source, accountId);
                return com.bumptech.glide.d_2.n(new ActionCompletable(task, 2));
            }
            // Any kind other than 0 or 1 ignores x entirely and builds the same clearing task for
            // every item.
            default: {
                TaskRunnable clear = new TaskRunnable(this.source, 7);
                return com.bumptech.glide.d_2.n(new ActionCompletable(clear, 2));
            }
        }
    }
}
