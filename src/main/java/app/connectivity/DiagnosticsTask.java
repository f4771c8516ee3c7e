package app.connectivity;

import java.util.concurrent.Callable;

import app.fetch.CompositeFetcher;
import app.misc.HitSettingsHandler;

/**
 * A deferred lookup that a stream runs when subscribed; kind picks what it reads from target:
 * 4 the wallet a coupon tops up (the payment state's wallet; none for a new wallet, which the server's activation makes), 9 the progress holder of
 * an order chain, 17 the value a settings handler holds, 18 what a pointer fetcher built, and
 * 19 the encoded bytes of a value fetcher. A null result gives an empty stream.
 */
public final class DiagnosticsTask implements Callable<Object> {
    public final Object target;
    public final int kind;

    public DiagnosticsTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object call() {
        switch (kind) {
            case 4:
                return ((app.payment2.PaymentState) target).merchant;
            case 17:
                return ((HitSettingsHandler) target).target;
            case 18:
            case 19:
                return ((CompositeFetcher) target).data;
            default:
                // 9 and others hand the target on.
                return target;
        }
    }
}
