package app.tasks;

import java.util.function.Consumer;

/**
 * Applies the tip amount the user chose to each tips value of the details screen's stream: a tips
 * value that takes an amount (a consumer) is handed it; the last value seen is kept.
 */
public final class TipUpdater implements Consumer<Object> {
    public final ComponentHolder holder;
    public final double amount;
    public Object last;

    public TipUpdater(ComponentHolder holder, double amount) {
        this.holder = holder;
        this.amount = amount;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void accept(Object tips) {
        last = tips;
        if (tips instanceof Consumer) {
            ((Consumer<Object>) tips).accept(amount);
        }
    }
}
