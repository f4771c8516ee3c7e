/*
 * Turns each error event into a dispatch action on an ItemStore. For any kind other than 0, it
 * turns every item into a clearing task on that store instead.
 */
package app.dispatch8;

import app.action.TaskRunnable;

import app.api.ErrorEvent;

import app.function.ItemStore;

import app.order.DispatchRunnable;

import completables.ActionCompletable;

import functions.Callback;

/**
 * Maps error events and resets to completables on the ItemStore.
 */
public final class ErrorMapper implements Callback {
    public final ItemStore source;
    public final int kind;

    public ErrorMapper(ItemStore source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public Object apply(Object x) {
        switch(kind) {
            case 0: {
                // Kind 0 casts its input to ErrorEvent, so other types throw ClassCastException;
                // the event is handed as is to the DispatchRunnable.
                ErrorEvent message = (ErrorEvent) x;
                DispatchRunnable task = new DispatchRunnable(22, this.source, message);
                return com.bumptech.glide.d_2.n(new ActionCompletable(task, 2));
            }
            default: {
                TaskRunnable clear = new TaskRunnable(this.source, 11);
                return com.bumptech.glide.d_2.n(new ActionCompletable(clear, 2));
            }
        }
    }
}
