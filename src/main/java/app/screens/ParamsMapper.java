package app.screens;

import java.util.function.Function;

import params.TopUpParams;

/**
 * Maps a value back onto the top-up's params, chosen by kind: 0 the fetched transaction status,
 * after which the flow goes on with the params it belongs to.
 */
public final class ParamsMapper implements Function<Object, Object> {
    public final TopUpParams params;
    public final int kind;

    public ParamsMapper(TopUpParams params, int kind) {
        this.params = params;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        return params;
    }
}
