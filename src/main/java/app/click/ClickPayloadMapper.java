package app.click;

import java.util.function.Function;

/**
 * Gives the payload a bound click sends with its route. Kind 1: the click carries nothing but itself
 * (Unit), and that is sent on as it is.
 */
public final class ClickPayloadMapper implements Function<Object, Object> {

    public final int kind;

    public ClickPayloadMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object click) {
        return click;
    }
}
