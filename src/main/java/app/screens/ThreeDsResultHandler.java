package app.screens;

import java.util.function.Function;

import app.api.Provider;
import app.billing.TopUpResult;

/**
 * Takes what a top-up's 3DS (or provider page) step came back with and hands the top-up result to
 * the top-up screen again: the result the step gave when it gave one, else the top-up's own result.
 * Kind 0 serves Zain Cash, Rahal and Orange Money, 1 cards.
 */
public final class ThreeDsResultHandler implements Function<Object, Object> {
    public final WalletTopUpPresenter presenter;
    public final TopUpResult result;
    public final Provider method;
    public final int kind;

    public ThreeDsResultHandler(WalletTopUpPresenter presenter, TopUpResult result, Provider method, int kind) {
        this.presenter = presenter;
        this.result = result;
        this.method = method;
        this.kind = kind;
    }

    @Override
    public Object apply(Object outcome) {
        TopUpResult next = outcome instanceof TopUpResult ? (TopUpResult) outcome : result;
        return presenter.handleTopUpResult(next, method);
    }
}
