package selection;

import java.util.function.Supplier;

/**
 * Gives the child that a payment coordinator runs as a step, chosen by kind (7: the saved card list,
 * whose child is the saved cards it is given).
 */
public final class CardListStep implements Supplier<Object> {
    public final int kind;
    public final Object coordinator;
    public final Object savedCards;

    public CardListStep(int kind, Object coordinator, Object savedCards) {
        this.kind = kind;
        this.coordinator = coordinator;
        this.savedCards = savedCards;
    }

    @Override
    public Object get() {
        return savedCards;
    }
}
