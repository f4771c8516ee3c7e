package lambdas;

import java.util.Collection;
import java.util.function.Consumer;
import java.util.function.Predicate;

import app.util.Pair;

/**
 * Small steps of the main and sign-up screens' streams, picked by kind: 8 and 12 pair two latest
 * values (menu badges with balance; addresses with saved places), 10 is true when both the panel
 * and the address dialog are shown, 9 keeps non-empty tariff lists, 14 keeps true values; 7, 11,
 * 13 hand the value on unchanged; the presenter-bound mapper makes the places info.
 */
public final class CommonFunctions implements DualFunction<Object>, Predicate<Object>, Consumer<Object> {
    public final int kind;
    public final Object target;

    public CommonFunctions(int kind) {
        this.kind = kind;
        this.target = null;
    }

    /** The mapper bound to a screen presenter. */
    public CommonFunctions(Object target) {
        this.kind = -1;
        this.target = target;
    }

    @Override
    public Object apply(Object value) {
        // The presenter-bound mapper: the suggested addresses (kept on the screen for its clicks)
        // and the saved places, as the place options the screen shows (GeoCallbackDispatcher 13).
        if (target instanceof app.presenters.MainScreenPresenter) {
            Pair pair = (Pair) value;
            ((app.presenters.MainScreenPresenter) target).suggestedAddresses = (java.util.List) pair.first;
            return new app.geo.GeoCallbackDispatcher((app.presenters.MainScreenPresenter) target).apply_2(new utils.ValuePair(pair.first, pair.second));
        }
        return value;
    }

    @Override
    public Object apply(Object first, Object second) {
        switch (kind) {
            case 10:
                return Boolean.TRUE.equals(first) && Boolean.TRUE.equals(second);
            default:
                // Kinds 8 and 12.
                return new Pair(first, second);
        }
    }

    @Override
    public boolean test(Object value) {
        switch (kind) {
            case 9:
                return value instanceof Collection ? !((Collection<?>) value).isEmpty() : value != null;
            case 14:
                return Boolean.TRUE.equals(value);
            default:
                return value != null;
        }
    }

    @Override
    public void accept(Object value) {
        // Kind 11 only watches the loaded addresses go by.
    }
}
