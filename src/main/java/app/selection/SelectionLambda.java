package app.selection;

import app.presenters.DualFunction;
import kotlin.Pair;

/**
 * Steps of the order screen's selection streams, by kind: as a mapper (16) it hands the stored
 * class state on; as a combiner (19) it pairs the tariff info with the picked pickup time.
 */
public final class SelectionLambda implements DualFunction<Object> {
    public final int kind;

    public SelectionLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        return value;
    }

    @Override
    public Object apply(Object first, Object second) {
        return new Pair<>(first, second);
    }
}
