package app.errors;

import io.reactivex.rxjava3.exceptions.OnErrorNotImplementedException;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import logging.Logger2;

/**
 * The error callback of a subscription that has nothing better to do with an error. Kind 0 hands
 * it to the global Rx error handler, kind 1 reports it as a missing onError handler, any other kind
 * only logs it. It is an ErrorHandler, so it goes wherever one is asked for.
 */
public final class ErrorConsumer extends ErrorHandler {
    private static final Logger2 LOG = Logger2.forClass(ErrorConsumer.class);

    public ErrorConsumer(int kind) {
        super(kind);
    }

    @Override
    public void accept(Throwable error) {
        switch (kind) {
            case 0:
                RxJavaPlugins.onError(error);
                break;
            case 1:
                RxJavaPlugins.onError(new OnErrorNotImplementedException(error));
                break;
            default:
                LOG.warn(error, "Unhandled error");
                break;
        }
    }
}
