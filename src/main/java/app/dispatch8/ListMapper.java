/*
 * Maps stream items to completable actions on a MonthIndex, chosen by the kind fixed at
 * construction. Kinds 0 and 1 both take a Pair of an Address2 id and a List. Any other kind
 * ignores the item and clears the index's entries map.
 */
package app.dispatch8;

import java.util.HashMap;
import java.util.List;

import app.message.Address2;

import app.action.TaskRunnable;

import completables.ActionCompletable;

import functions.Callback;

import app.util.Pair;

import cache.IndexTask;

import cache.MonthIndex;

public final class ListMapper implements Callback {
    public final MonthIndex source;
    public final int kind;

    public ListMapper(MonthIndex source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public Object apply(Object x) {
        switch(this.kind) {
            case 0: {
                Pair tuple = (Pair) x;
                Address2 id = (Address2) tuple.first;
                List messages = (List) tuple.second;
                IndexTask task = new IndexTask(this.source, id, messages);
                return com.bumptech.glide.d_2.n(new ActionCompletable(task, 2));
            }
            case 1: {
                Pair tuple = (Pair) x;
                Address2 id = (Address2) tuple.first;
                List messages = (List) tuple.second;
                // Takes the same inputs as kind 0 but passes them as messages then id, which
                // selects a different IndexTask constructor. Swapping the order would turn this
                // into the kind 0 action.
                IndexTask task = new IndexTask(this.source, messages, id);
                return com.bumptech.glide.d_2.n(new ActionCompletable(task, 2));
            }
            default: {
                // The clearing task gets the entries HashMap itself rather than the MonthIndex.
                HashMap entries = this.source.entries;
                TaskRunnable clear = new TaskRunnable(entries, 6);
                return com.bumptech.glide.d_2.n(new ActionCompletable(clear, 2));
            }
        }
    }
}
