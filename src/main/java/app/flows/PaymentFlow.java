package app.flows;

import java.util.function.Function;
import java.util.function.Predicate;

import app.callbacks.WalletRepository;
import app.payment2.PaymentState;
import reactive.Observable;

/** The third wallet top-up step as the main screen calls it: the wallet repository's gateway filter. */
public final class PaymentFlow {
    private PaymentFlow() {
    }

    public static Observable processWithFallback(PaymentState state, Predicate check, Function chooser) {
        return WalletRepository.filterWallets(state, check, chooser);
    }
}
