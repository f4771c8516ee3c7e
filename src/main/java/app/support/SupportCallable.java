package app.support;

import java.util.concurrent.Callable;

import params.TopUpParams;

/**
 * Kind 4: the top-up params when their payment has already finished (a token came back), else
 * nothing, so that the caller fetches the transaction status instead.
 */
public final class SupportCallable implements Callable<Object> {
    public final TopUpParams params;
    public final int kind;

    public SupportCallable(TopUpParams params, int kind) {
        this.params = params;
        this.kind = kind;
    }

    @Override
    public Object call() {
        return params.token != null ? params : null;
    }
}
