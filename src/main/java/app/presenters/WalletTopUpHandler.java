/*
 * Steps of a coupon top-up for a CouponActivationPresenter, one per kind. Kind 0 stores the wallet
 * id from a setup result in accept and builds the coupon top-up request for a wallet id in
 * apply_2. That request's result passes through a kind 1 handler, which reports any status other
 * than SUCCEEDED. Kind 2 records whether the top-up succeeded, kind 4 emits progress, kind 5
 * finishes, and the default of apply_2 opens the payment flow with the returned amount.
 */
package app.presenters;

import app.analytics.Analytics;
import app.api.TopUpResult;
import app.api.TopUpStatus;
import app.api.WalletCouponTopUpRequest;
import app.api.WalletSetupResult;
import app.ui.suppliers.PaymentFlowSupplier;
import app.message.Address2;
import app.signal.Signal;
import app.ui.model.WalletCommand;
import app.walletapi.WalletRequests;
import app.dispatch9.CustomerScreenNavigator;
import app.dispatch9.TransitionHost;

public final class WalletTopUpHandler implements z50.i_2, z50.f_2 {
    public final int kind;
    public final CouponActivationPresenter presenter;

    public WalletTopUpHandler(CouponActivationPresenter instance, int kind) {
        this.kind = kind;
        this.presenter = instance;
    }

    @Override
    public void accept(Object t) {
        CouponActivationPresenter presenter = this.presenter;

        switch (kind) {
        default:
            // A failed setup leaves couponParams.provider unchanged; it only logs the analytics
            // event and emits the create-wallet error command.
            WalletSetupResult setupResult = (WalletSetupResult) t;
            boolean success = setupResult.success;
            if (success) {
                presenter.couponParams.provider = setupResult.walletId;
            } else {
                Analytics.logEvent("Wallet_SetupError");
                presenter.emitIntent(
                        WalletCommand.NOTIFY_ERROR_ON_CREATE_WALLET
                );
            }
            break;

        case 1:
            TopUpResult item = (TopUpResult) t;

            TopUpStatus status = item.status;
            // Only statuses other than success are reported, and the status itself is sent with
            // the command.
            if (status != TopUpStatus.SUCCEEDED)
                presenter.emitIntentWithData(
                        WalletCommand.SHOW_ERROR_ON_TOP_UP,
                            status
                );
            break;

        case 2:
            TopUpResult successItem = (TopUpResult) t;
            presenter.topUpSucceeded = successItem.status == TopUpStatus.SUCCEEDED;
            break;

        case 4:
            presenter.emitIntentWithData(WalletCommand.SHOW_PROGRESS, Boolean.TRUE);
            break;

        case 5:
            presenter.onTopUpFinished();
            break;
        }
    }

    @Override
    public Object apply_2(Object t) {
        CouponActivationPresenter presenter = this.presenter;

        switch (kind) {
        case 0:
            Address2 walletId = (Address2) t;

            // The code is read from the presenter when the call runs, so it must be set before
            // this step.
            String couponId = presenter.couponCode;
            // The wallet's requests go through the screen's API client, as the coupon activation does.
            WalletRequests requests = new WalletRequests(new WalletRequests.Api(presenter.host.hub.reconnector.apiClient.api::request));

            WalletCouponTopUpRequest request = new WalletCouponTopUpRequest();
            request.walletId = walletId;
            request.code = couponId;

            // The response goes through TopUpMapper(14), then the kind 1 handler, then
            // TopUpMapper(12), in that order.
            reactive.Single topUpRequest = requests.api.client.topUpWithCoupon(request);

            topUpRequest = com.bumptech.glide.d_2.q(
                    new k60.e_2(topUpRequest, new TopUpMapper(14), 3)
            );

            topUpRequest = com.bumptech.glide.d_2.q(
                    new k60.e_2(topUpRequest, new WalletTopUpHandler(presenter, 1), 3)
            );

            return com.bumptech.glide.d_2.o(new d60.e_2(
                    topUpRequest,

                            new TopUpMapper(12),

                    1
            ));

        default:
            TopUpResult response = (TopUpResult) t;
            TransitionHost flow = presenter.orderSource;
            // The payment flow receives the coupon's status and the amount returned by the top-up,
            // together with a kind 5 navigator.
            return flow.request(
                    presenter,
                            new PaymentFlowSupplier(flow, presenter.couponParams.status, response.amount, 8),
                            new CustomerScreenNavigator(
                            flow,
                                    5
                    )
            ).d(
                    w50.g_2.j(Signal.INSTANCE)
            );
        }
    }
}
