package app.order.lambdas;

import java.util.Arrays;
import java.util.Optional;
import app.functions.TriFunction;
import app.presenters.DualFunction;

/**
 * Steps of the order screen's draft streams, by kind: as a mapper (16, 17, 19) it hands the
 * value on; 15 joins the service classes with the catalog into the present class state (the
 * stream starts from an empty one); 18 joins the class state, the payment methods and the
 * picked date, in that order (a ValueTriple, as the screen's callbacks, WalletStateHandler 9, read it).
 */
public final class DraftLambda implements DualFunction<Object>, TriFunction {
    public final int kind;

    public DraftLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        return value;
    }

    @Override
    public Object apply(Object classes, Object catalog) {
        return Optional.of(Arrays.asList(classes, catalog));
    }

    @Override
    public Object combineThree(Object first, Object second, Object third) {
        return new app.tuple.ValueTriple(first, second, third);
    }
}
