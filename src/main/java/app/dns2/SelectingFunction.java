package app.dns2;

import java.util.function.Function;

import kotlin.Triple;

/**
 * Applies source, casts its result to Triple and returns the first, second or third value chosen
 * by kind.
 */
public final class SelectingFunction implements Function {
    public final Function source;
    public final int kind;

    @Override
    public final Object apply(Object object) {
        switch (this.kind) {
            case 0:
                return ((Triple)this.source.apply(object)).getFirst();
            case 1:
                return ((Triple)this.source.apply(object)).getSecond();
            // Every kind other than 0 or 1, negatives included, selects the third value.
            default:
                return ((Triple)this.source.apply(object)).getThird();
        }
    }

    public SelectingFunction(final int kind, final Function source) {
        this.kind = kind;
        this.source = source;
    }
}
