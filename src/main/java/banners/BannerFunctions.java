package banners;

import java.util.function.Function;

/**
 * A step of the main screen's menu streams, by kind. Kind 20 maps the wallet balance for the menu
 * banner to whether the wallet's top-up is offered; other kinds hand each value on.
 */
public final class BannerFunctions implements Function<Object, Object> {
    public final int kind;

    public BannerFunctions(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        // The wallet's balances (a set, empty while the user has no wallet) become whether its top-up is offered.
        return kind == 20 ? !((java.util.Collection) value).isEmpty() : value;
    }
}
