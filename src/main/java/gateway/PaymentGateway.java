package gateway;

import app.api.Provider;
import app.net.ClientHolder;
import app.reactive.ops.Values;
import reactive.Completable;
import reactive.Single;

/**
 * The payment gateway of the wallet and SOS payment screens: client reaches the payment module,
 * runner runs gateway payment steps. Open so that the concrete gateway can extend it.
 */
public class PaymentGateway {
    public ClientHolder client;
    public Object runner;
    /** The method the last prepare was for, and whether it pays natively. */
    public volatile Provider preparedMethod;
    public volatile boolean preparedNative;

    public PaymentGateway() {
    }

    public PaymentGateway(ClientHolder client, Object runner) {
        this.client = client;
        this.runner = runner;
    }

    /**
     * Runs the entry step on the host screen, hands its outcome to onResult, and completes when the
     * step that onResult gives (if any) completes.
     */
    public Completable withTransition(Object host, Object entry, Object onResult) {
        return Completable.create(handle -> {
            Object outcome = Values.apply(onResult, Values.apply(entry, host));
            if (outcome instanceof Completable) {
                ((Completable) outcome).subscribe(handle::onComplete, handle::onError);
            } else if (outcome instanceof Single) {
                ((Single<?>) outcome).subscribe(value -> handle.onComplete(), handle::onError);
            } else {
                handle.onComplete();
            }
        });
    }

    /** Readies the gateway for a payment with the method; native is true for in-app (native) payment. */
    public Completable prepare(Provider method, boolean isNative) {
        return Completable.fromAction(() -> {
            preparedMethod = method;
            preparedNative = isNative;
        });
    }
}
