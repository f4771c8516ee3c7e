package repository;

import pairs.Tuple;
import reactive.Single;

/**
 * Flat-map step bound to the request it answers. Kind 0: the loaded value goes on as a Single of
 * the request's first and third parts with the value in the middle, so the step after it still
 * knows which request the answer belongs to.
 */
public final class ResultMapper implements z50.i_2 {
    public final Object request;
    public final int kind;

    public ResultMapper(Object request, int kind) {
        this.request = request;
        this.kind = kind;
    }

    @Override
    public Object apply_2(Object value) {
        switch (kind) {
            case 0: {
                Tuple tuple = (Tuple) request;
                return Single.just(new Tuple(tuple.first, value, tuple.third));
            }
            default:
                return Single.just(value);
        }
    }
}
