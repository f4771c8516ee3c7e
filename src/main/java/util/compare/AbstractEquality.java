package util.compare;

import kotlin.Unit;

/**
 * Bridges Item comparisons to typed hooks. Passing an Item that is not an AbstractEquality throws
 * ClassCastException.
 */
public abstract class AbstractEquality implements Item {
    public AbstractEquality() {
    }

    @Override // util.compare.Item
    public final boolean equalsTo(Item item) {
        return isEqual((AbstractEquality) item);
    }

    @Override // util.compare.Item
    public final Object getEmptyValue() {
        // Every subclass shares this one empty value.
        return Unit.INSTANCE;
    }

    public abstract boolean isEqual(AbstractEquality other);

    public abstract boolean isSimilar(AbstractEquality other);


    @Override // util.compare.Item
    public final boolean similarTo(Item item) {
        return isSimilar((AbstractEquality) item);
    }
}
