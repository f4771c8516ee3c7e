package app.tasks;

import app.sync.PreferenceStore;
import java.util.function.Function;
import reactive.Completable;

/**
 * The details screen's save step for the tip the user chose: for each preference tag of the tips
 * stream, a task that saves the amount under it in the holder's preferences (a local setting: the
 * wallet reads it back; nothing is sent).
 */
public final class TipUpdater implements Function<Object, Completable> {
    public final ComponentHolder holder;
    public final double amount;

    public TipUpdater(ComponentHolder holder, double amount) {
        this.holder = holder;
        this.amount = amount;
    }

    @Override
    public Completable apply(Object tag) {
        return Completable.fromAction(() -> ((PreferenceStore) holder.preferences).putString((String) tag, String.valueOf(amount)));
    }
}
