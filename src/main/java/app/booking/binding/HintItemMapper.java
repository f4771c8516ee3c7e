package app.booking.binding;

import java.util.function.Function;

/**
 * The address-pick screen's hint rows: kind 4 turns each address hint into the row the hints list
 * shows. The rows are the hints themselves, handed on as they came; owner is the screen feature.
 */
public final class HintItemMapper implements Function<Object, Object> {
    public final Object owner;
    public final int kind;

    public HintItemMapper(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object apply(Object hint) {
        return hint;
    }
}
