/*
 * Maps a payment result using the HostHolder and WalletRepository given at construction. Kinds 0
 * and 1 pass a FeeItem's code and params to processor.process; every other kind runs a
 * PaymentFlowSupplier for a card through the processor's request runner, keyed by the ride id.
 */
package app.callbacks;
import app.callbacks.HostHolder;

import app.api.FeeItem;
import payment.card.CardInfo;
import functions.Callback;
import app.ui.animation.AnimationStyle;
import network.settings.Ride;
import app.ui.suppliers.PaymentFlowSupplier;

public final class PaymentResultMapper implements Callback {

    public final int kind;
    public final HostHolder processor;
    public final WalletRepository viewModel;

    public PaymentResultMapper(HostHolder paymentProcessor, WalletRepository walletRepository, int i) {
        this.kind = i;
        this.processor = paymentProcessor;
        this.viewModel = walletRepository;
    }

    @Override
    public final Object apply(Object obj) {
        switch (kind) {
            case 0:
                {
                    FeeItem item = (FeeItem) obj;
                    HostHolder processor = this.processor;
                    // getClass() makes a null processor throw NullPointerException before process
                    // is called.
                    processor.getClass();
                    return processor.process(item.code, item.params, this.viewModel);
                }
            case 1:
                {
                    FeeItem item = (FeeItem) obj;
                    HostHolder processor = this.processor;
                    processor.getClass();
                    return processor.process(item.code, item.params, this.viewModel);
                }
            default:
                {
                    androidx.fragment.app.n_2 cardInfo = (CardInfo) obj;
                    HostHolder processor = this.processor;
                    // The card's a field must hold a Ride, whose id keys the execute call;
                    // requestRunner must be an AnimationStyle, and the same card is passed again
                    // as the last argument.
                    return ((AnimationStyle) processor.requestRunner).execute(((Ride) cardInfo.a).id, new PaymentFlowSupplier(processor, cardInfo, this.viewModel, 12), cardInfo);
                }
        }
    }
}
