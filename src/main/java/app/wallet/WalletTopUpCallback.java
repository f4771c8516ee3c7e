/*
 * Supplies each step of WalletPresenter's top-up chain from one class, chosen by kind. Kinds 0 to
 * 3 map the PaymentState, kind 4 consumes the chain's Boolean result, and kind 5 consumes its
 * error. Each step reads the presenter's paymentService or walletService, so the presenter must
 * have injected them first.
 */
package app.wallet;

import app.api.Provider;

import app.callbacks.WalletRepository;

import app.dispatch9.ActivityNavigationConsumer;
import app.dispatch9.CustomerScreenNavigatorAlt;
import app.dispatch9.ListTransitionFactory;
import transforms.ResultMapper;
import app.dispatch9.TransitionHost;

import app.eta.state.EtaStateFunctions;

import app.payment2.PaymentState;

import app.state.FilterPredicate;

import functions.Consumer;
import functions.Mapper;

import navigation.ObservableFactory;

import reactive.Observable;

import streams.FlatMappedStream;

public final class WalletTopUpCallback implements Consumer, Mapper {

    // Selects which step of the top-up chain this instance performs.
    public final int kind;
    public final WalletPresenter presenter;

    public WalletTopUpCallback(WalletPresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public Object apply(Object t) {
        PaymentState request = (PaymentState) t;
        // Any kind above 2 falls to the default branch, which is how kind 3 is reached.
        switch (kind) {
            case 0:
                return presenter.paymentService.preparePayment(request);
            case 1:
                return presenter.paymentService.resolveSubscriptions(request, new WalletItemListMapper(presenter, 0));
            case 2:
                return WalletRepository.filterWallets(request, new FilterPredicate(presenter, 14), new WalletItemListMapper(presenter, 1));
            default:
                // status must be non-null here, or equals throws. BY_COUPON opens the list screen
                // with code 0. Any other status opens screen code 5 and maps its result with
                // ResultMapper(2).
                boolean byCoupon = request.status.equals(Provider.BY_COUPON);
                Observable result;
                if (byCoupon) {
                    TransitionHost host = presenter.walletService;
                    Observable opened = ((ObservableFactory) host.navigator).openForResult(presenter,
                            new ListTransitionFactory(host, request, 0), new ActivityNavigationConsumer(host, 0));
                    result = com.bumptech.glide.d_2.o(new FlatMappedStream(opened, new EtaStateFunctions(5), 0));
                } else {
                    TransitionHost host = presenter.walletService;
                    Observable opened = ((ObservableFactory) host.navigator).openForResult(presenter,
                            new ListTransitionFactory(host, request, 5), new CustomerScreenNavigatorAlt(host, 18));
                    result = com.bumptech.glide.d_2.o(new FlatMappedStream(opened, new ResultMapper(2), 0));
                }
                return result;
        }
    }

    @Override
    public void accept(Object t) {
        switch (kind) {
            case 4:
                // Stored before branching, so the presenter also keeps false results; a null value
                // would fail when unboxed. True closes the screen through goBack, and false leaves
                // it open.
                presenter.topUpSucceeded = (Boolean) t;
                if ((Boolean) t) {
                    presenter.goBack();
                    return;
                }
                return;
            default:
                // Every kind other than 4 treats t as a Throwable and only logs it, so the screen
                // stays open.
                presenter.log.error("Error on topUp wallet.", (Throwable) t);
                return;
        }
    }
}
