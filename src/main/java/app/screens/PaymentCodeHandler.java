/*
 * Supplies the callbacks and stream filters for a PaymentCodePresenter, with the variant number
 * choosing the branch. Variant 0 takes a new payment record: it stores the token, switches the
 * action to copy, restarts the timer and saves the code. Variant 3 maps a payment result and
 * closes the screen, and any other accept is a timer tick that stops the timer and switches the
 * action to regenerate. test in variant 1 matches updates to the stored token, and in other
 * variants passes results only while timerActive is true.
 */
package app.screens;

import payment.card.PaymentRecord;
import app.api.Handler2;
import payment.result.PaymentResult;
import app.api.PaymentUpdate;
import app.phone.ActionCommand;
import app.phone.CodeCommand;
import app.ride.TitledProvider;
import ui.LabeledItem;

import z50.f_2;
import z50.j_2;

public final class PaymentCodeHandler implements f_2, j_2 {
    public final PaymentCodePresenter presenter;
    // Selects which of the callbacks or filters this instance handles.
    public final int variant;

    public PaymentCodeHandler(PaymentCodePresenter paymentCodePresenter, int i) {
        this.variant = i;
        this.presenter = paymentCodePresenter;
    }

    @Override
    public void accept(Object obj) {
        switch (this.variant) {
            case 0:
                {
                    PaymentRecord paymentRecord = (PaymentRecord) obj;
                    PaymentCodePresenter paymentCodePresenter = this.presenter;
                    paymentCodePresenter.getClass();
                    paymentCodePresenter.paymentParams = paymentRecord.token;
                    paymentCodePresenter.emitIntentWithData(ActionCommand.SET_ACTION_TYPE, CodeCommand.COPY_CODE_TO_CLIPBOARD);
                    paymentCodePresenter.restartTimer();
                    Handler2 paymentMethod = paymentCodePresenter.paymentMethod;
                    if (paymentMethod == Handler2.BY_FAWRY) {
                        // The record must be a TitledProvider for Fawry, whose value is stored and
                        // emitted as SET_CODE, and a LabeledItem for Pix, whose label is stored
                        // but not emitted. Other methods keep the old code.
                        String code = paymentCodePresenter.paymentCode = ((TitledProvider) paymentRecord).value;
                        paymentCodePresenter.emitIntentWithData(ActionCommand.SET_CODE, code);
                    } else if (paymentMethod == Handler2.BY_PIX) {
                        paymentCodePresenter.paymentCode = ((LabeledItem) paymentRecord).label;
                    }
                    return;
                }
            case 3:
                {
                    PaymentResult paymentResult = (PaymentResult) obj;
                    PaymentCodePresenter paymentCodePresenter = this.presenter;
                    int ordinal = paymentCodePresenter.paymentMethod.ordinal();
                    // Ordinal 2 maps through primaryResultMapper and ordinal 8 through
                    // secondaryResultMapper. Any other method keeps the previous result, and
                    // finish2 runs in every case.
                    if (ordinal != 2) {
                        if (ordinal == 8) {
                            paymentCodePresenter.result = paymentCodePresenter.secondaryResultMapper.map(paymentResult);
                        }
                    } else {
                        paymentCodePresenter.result = paymentCodePresenter.primaryResultMapper.map(paymentResult);
                    }
                    paymentCodePresenter.finish2();
                    return;
                }
            default:
                {
                    Long tick = (Long) obj;
                    PaymentCodePresenter paymentCodePresenter = this.presenter;
                    paymentCodePresenter.timerActive = false;
                    paymentCodePresenter.emitIntentWithData(ActionCommand.SET_ACTION_TYPE, CodeCommand.REGENERATE_CODE);
                    return;
                }
        }
    }

    @Override
    public boolean test(Object obj) {
        switch (this.variant) {
            case 1:
                {
                    PaymentUpdate paymentUpdate = (PaymentUpdate) obj;
                    PaymentCodePresenter paymentCodePresenter = this.presenter;
                    paymentCodePresenter.getClass();
                    // A null paymentParams just gives false; the reference id itself must be
                    // non-null.
                    return paymentUpdate.payment.referenceId.equals(paymentCodePresenter.paymentParams);
                }
            default:
                {
                    PaymentResult paymentResult = (PaymentResult) obj;
                    return this.presenter.timerActive;
                }
        }
    }
}
