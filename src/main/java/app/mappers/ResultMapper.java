package app.mappers;

import io.reactivex.rxjava3.core.Flowable;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stream handlers picked by kind. Kind 14 is the retry handler of a user update: it gets the
 * stream of failures and answers with a delayed signal (one retry) for a network failure, up to
 * three times, one second apart; any other failure, or the fourth, ends the update with it.
 */
public final class ResultMapper implements z50.i_2 {
    public final int kind;

    public ResultMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply_2(Object value) {
        switch (kind) {
            case 14: {
                if (!(value instanceof Flowable)) {
                    return value;
                }
                AtomicInteger tries = new AtomicInteger();
                return ((Flowable<?>) value).flatMap(error -> {
                    if (error instanceof IOException && tries.incrementAndGet() <= 3) {
                        return Flowable.timer(1, TimeUnit.SECONDS);
                    }
                    return Flowable.error(error instanceof Throwable ? (Throwable) error : new IOException(String.valueOf(error)));
                });
            }
            default:
                return value;
        }
    }
}
