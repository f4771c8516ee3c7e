/*
 * Maps stream items to completable actions on an AccountStore, chosen by the kind fixed at
 * construction. LookupIndex uses kind 0 for profile updates, 1 for payment updates and 2 for
 * resets.
 */
package app.dispatch8;

import java.util.HashMap;

import app.account.model.FawryAccountMessage;

import app.action.TaskRunnable;

import app.function.AccountStore;

import app.message.Address2;

import app.order.DispatchRunnable;

import completables.ActionCompletable;

import functions.Callback;

public final class TransformMapper implements Callback {
    public final AccountStore source;
    public final int kind;

    public TransformMapper(AccountStore source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public Object apply(Object x) {
        switch(this.kind) {
            case 0: {
                // Kind 0 takes an account message and kind 1 an Address2; mismatched input types
                // throw ClassCastException.
                FawryAccountMessage message = (FawryAccountMessage) x;
                DispatchRunnable task = new DispatchRunnable(20, this.source, message);
                return com.bumptech.glide.d_2.n(new ActionCompletable(task, 2));
            }
            case 1: {
                Address2 id = (Address2) x;
                DispatchRunnable task = new DispatchRunnable(21, this.source, id);
                return com.bumptech.glide.d_2.n(new ActionCompletable(task, 2));
            }
            default: {
                // Other kinds ignore the item and clear the accounts map that LookupIndex.lookup
                // reads from.
                HashMap accounts = this.source.accounts;
                TaskRunnable clear = new TaskRunnable(accounts, 6);
                return com.bumptech.glide.d_2.n(new ActionCompletable(clear, 2));
            }
        }
    }
}
