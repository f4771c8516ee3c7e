package app.match;

import java.util.function.Function;
import java.util.function.Predicate;

/**
 * A step bound to two values, chosen by kind: 6 is the call-link step (the phone number and a flag):
 * the found activity dials the number and is handed on; 27 is the CVV step of the SOS payment's card lookup (the card
 * repository and the CVV), which keeps every matching card.
 */
public final class MatchFunction implements Function<Object, Object>, Predicate<Object> {
    public final int kind;
    public final Object first;
    public final Object second;

    public MatchFunction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object apply(Object value) {
        if (kind == 6) {
            // The call link: the found activity dials the number.
            new app.data2.PhoneCallHelper((android.content.Context) value).dial((String) first);
        }
        return value;
    }

    @Override
    public boolean test(Object value) {
        return value != null;
    }
}
