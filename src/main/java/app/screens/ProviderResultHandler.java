package app.screens;

import java.util.function.Function;

import app.api.Provider;
import app.billing.TopUpResult;

/**
 * Takes the result that a top-up's provider step (Apple Pay through Stripe 1, mobile money 2, Pix 3,
 * Fawry 4) came back with and hands it to the top-up screen again, which succeeds, fails or starts
 * the next step for that status.
 */
public final class ProviderResultHandler implements Function<Object, Object> {
    public final WalletTopUpPresenter presenter;
    public final Provider method;
    public final int kind;

    public ProviderResultHandler(WalletTopUpPresenter presenter, Provider method, int kind) {
        this.presenter = presenter;
        this.method = method;
        this.kind = kind;
    }

    @Override
    public Object apply(Object result) {
        return presenter.handleTopUpResult((TopUpResult) result, method);
    }
}
