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

    /** A row that names no type of its own is a row of a one-layout list (the list adapters read its ordinal). */
    @Override // util.compare.Item
    public Object getViewType() {
        Object type = getType();
        return type != null ? type : RowKind.ITEM;
    }

    public abstract boolean isEqual(AbstractEquality other);

    public abstract boolean isSimilar(AbstractEquality other);


    @Override // util.compare.Item
    public final boolean similarTo(Item item) {
        return isSimilar((AbstractEquality) item);
    }
}
