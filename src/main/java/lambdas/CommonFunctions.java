package lambdas;

import java.util.Collection;
import java.util.function.Consumer;
import java.util.function.Predicate;

import app.util.Pair;

/**
 * Small steps of the main and sign-up screens' streams, picked by kind: 8 and 12 pair two latest
 * values (menu badges with balance; addresses with saved places), 10 is true when both the panel
 * and the address dialog are shown, 9 keeps non-empty tariff lists, 14 keeps true values; 7, 11,
 * 13 and the presenter-bound mapper hand the value on unchanged.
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
