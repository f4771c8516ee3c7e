package app.model;

import java.util.function.Function;

import app.api.PaymentOrder;
import app.billing.TopUpResult;
import app.screens.PaymentFunction;
import app.screens.WalletTopUpPresenter;
import params.TopUpParams;
import payment.card.PaymentRecord;
import reactive.Observable;

/**
 * A step of a wallet top-up screen's submit, picked by kind. Kind 25 (WalletTopUpPresenter's submit): tops the
 * params' wallet up with the screen's amount from its card and the typed CVV (the server's payment order); the
 * order goes through the screen's result handling (PaymentFunction 0: its id is kept, a rejected one fails) and
 * then on as the payment's record.
 */
public final class CheckBookingActionHandler implements Function<Object, Object> {
    public final int kind;
    public final WalletTopUpPresenter presenter;
    public final String cvv;

    public CheckBookingActionHandler(int kind, WalletTopUpPresenter presenter, String cvv) {
        this.kind = kind;
        this.presenter = presenter;
        this.cvv = cvv;
    }

    @Override
    public Object apply(Object value) {
        TopUpParams params = (TopUpParams) value;
        return Observable.wrap(presenter.walletUseCase.topUp(params, presenter.config, presenter.cardInfo, cvv)).flatMap(answer -> {
            PaymentOrder order = (PaymentOrder) answer;
            TopUpResult result = new TopUpResult();
            result.status = order.status;
            result.transactionId = order.token;
            return Observable.wrap(new PaymentFunction(presenter, params.provider, 0).apply(result)).map(done -> new PaymentRecord(order));
        });
    }
}
