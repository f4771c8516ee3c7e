/*
 * Turns each value from a ChannelLoader stream into a completable on its ScreenArgsStore. The kind
 * fixed at construction picks the branch, and that branch's cast rejects a value of the wrong type
 * with ClassCastException.
 */
package app.dispatch8;

import app.action.TaskRunnable;
import app.function.ScreenArgsStore;
import app.message.Address2;
import app.order.DispatchRunnable;
import app.screen.args.ScreenArgs;
import kotlin.Unit;

import java.util.Objects;

/**
 * Kind 0 takes ScreenArgs, kind 1 an Address2, and any other kind a Unit. Each becomes
 * dispatched work on the store.
 */
public final class ChannelMapper implements z50.i_2 {
    /**
     * 0 and 1 have their own branches; ChannelLoader passes 2, which, like any other value, takes
     * the default.
     */
    public final int kind;
    public final ScreenArgsStore owner;

    public ChannelMapper(ScreenArgsStore owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object apply_2(Object obj) {
        switch (this.kind) {
            case 0: {
                ScreenArgs args = (ScreenArgs) obj;
                ScreenArgsStore store = this.owner;
                store.getClass();
                // Codes 13 and 14 are this class's pair; the sibling mappers pass their own.
                return com.bumptech.glide.d_2.n(new completables.ActionCompletable(new DispatchRunnable(13, store, args), 2));
            }
            case 1: {
                Address2 address = (Address2) obj;
                ScreenArgsStore store = this.owner;
                store.getClass();
                return com.bumptech.glide.d_2.n(new completables.ActionCompletable(new DispatchRunnable(14, store, address), 2));
            }
            default: {
                Unit request = (Unit) obj;
                Objects.requireNonNull(this.owner.entries);
                // Only the entries reach the task, under code 6 as in the sibling mappers.
                return com.bumptech.glide.d_2.n(new completables.ActionCompletable(new TaskRunnable(this.owner.entries, 6), 2));
            }
        }
    }
}
