package banners;

import java.util.function.Function;

/**
 * A step of the main screen's menu streams, by kind. Kind 20 maps the wallet balance for the menu
 * banner; the callers show no change made to it, so each value is handed on.
 */
public final class BannerFunctions implements Function<Object, Object> {
    public final int kind;

    public BannerFunctions(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        return value;
    }
}
