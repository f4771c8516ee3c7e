package app.callbacks;

import java.util.List;
import java.util.function.Predicate;

import app.presenters.MainScreenPresenter;

/**
 * The main screen's check in the wallet top-up chain: kind 8 asks whether the merchant's gateway
 * list is one the screen's payment tracker accepts.
 */
public final class PresenterCallback implements Predicate {
    public final MainScreenPresenter presenter;
    public final int kind;

    public PresenterCallback(MainScreenPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public boolean test(Object gateways) {
        return presenter.paymentTracker.accepts((List) gateways);
    }
}
