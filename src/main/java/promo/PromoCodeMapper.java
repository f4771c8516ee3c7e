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
        // The input gives its text as an Optional (empty when cleared).
        Object value = text instanceof java.util.Optional ? ((java.util.Optional<?>) text).orElse(null) : text;
        return value == null ? "" : value.toString();
    }
}
