package app.callbacks;

import java.util.Optional;
import java.util.function.Function;

/**
 * Combines the latest values of several streams, chosen by kind: 18 makes the merchant state from the
 * client's items, the two mappings of the merchant holder's changes and the current charge.
 */
public final class StateCombiner implements Function<Object[], Object> {
    public final int kind;

    public StateCombiner(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object[] values) {
        switch (kind) {
            case 18:
                return Optional.of(new MerchantState(values[0], values[1], values[2], values[3]));
            default:
                return null;
        }
    }

    /** The merchant state at one moment; charge is the Optional charge value. */
    public static final class MerchantState {
        public final Object items;
        public final Object merchant;
        public final Object otherMerchant;
        public final Object charge;

        public MerchantState(Object items, Object merchant, Object otherMerchant, Object charge) {
            this.items = items;
            this.merchant = merchant;
            this.otherMerchant = otherMerchant;
            this.charge = charge;
        }
    }
}
