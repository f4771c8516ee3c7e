package callbacks;

import java.util.Collection;

import app.payment2.PaymentState;
import app.ui.model.TariffCommand;
import app.presenters.WalletPresenter;
import app.ui.model.GatewaySelection;
import app.wallet.WalletCreator;
import reactive.ActivityObservable;

/**
 * The wallet screen's answer when a new wallet could be made with several merchants (WalletPresenter
 * step 9, kind 3): the attempt waits as the presenter's pending payment while the user picks a
 * merchant; the pick (WalletAction SELECT_MERCHANT) runs the attempt again.
 */
public final class PairCallback implements WalletCreator {
    public final int kind;
    public final WalletPresenter presenter;
    public final PaymentState request;

    public PairCallback(int kind, WalletPresenter presenter, PaymentState request) {
        this.kind = kind;
        this.presenter = presenter;
        this.request = request;
    }

    /** Asks the view to pick one of the merchants; the attempt's stream ends here, with no value. */
    @Override
    public ActivityObservable select(Collection merchants) {
        presenter.pendingPayment = request;
        presenter.merchants = merchants;
        presenter.emitIntentWithData(TariffCommand.REQUEST_MERCHANT, new GatewaySelection(merchants, false));
        return ActivityObservable.empty();
    }
}
