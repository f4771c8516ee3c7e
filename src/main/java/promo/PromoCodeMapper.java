package promo;

import java.util.function.Function;

/** Maps a text change of the promo code input to the code typed (kind 0); no text gives "". */
public final class PromoCodeMapper implements Function<Object, Object> {
    public final Object screen;
    public final int kind;

    public PromoCodeMapper(Object screen, int kind) {
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public Object apply(Object text) {
        return text == null ? "" : text.toString();
    }
}
