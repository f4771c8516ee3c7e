package app.errors;

import java.util.function.Consumer;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import logging.Logger2;

/**
 * Handles the error of a subscription. Built with a consumer it hands the error on to it;
 * otherwise kind 0 passes it to the global Rx error handler and any other kind only logs it. The
 * kind and target also let the DI graph use it as a plain marker of the module it stands for.
 * ErrorConsumer is the same handler under the name other callers use.
 */
public class ErrorHandler implements io.reactivex.rxjava3.functions.Consumer<Throwable>, Consumer<Throwable>, app.failures.ErrorCallback {
    private static final Logger2 LOG = Logger2.forClass(ErrorHandler.class);

    public final int kind;
    public final Object target;
    public final Object consumer;

    public ErrorHandler(int kind) {
        this(kind, null, null);
    }

    public ErrorHandler(Object target) {
        this(-1, target, null);
    }

    public ErrorHandler(Object target, int kind) {
        this(kind, target, null);
    }

    public ErrorHandler(int kind, Object target, Object consumer) {
        this.kind = kind;
        this.target = target;
        this.consumer = consumer;
    }

    /**
     * A connection policy's throttle settings, read like the library throttle configs: the delay
     * from enableAfterMillsFrom to enableAfterMillsTo (to defaults to from); null without a node.
     */
    public throttling.ThrottleConfig parseThrottleConfig(config.ConfigNode node) {
        if (node == null) {
            return null;
        }
        long from = node.getLong("enableAfterMillsFrom");
        long to = node.map.containsKey("enableAfterMillsTo") ? node.getLong("enableAfterMillsTo") : from;
        return new throttling.ThrottleConfig(from, to);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void accept(Throwable error) {
        if (consumer instanceof Consumer) {
            ((Consumer<Throwable>) consumer).accept(error);
        } else if (consumer instanceof io.reactivex.rxjava3.functions.Consumer) {
            try {
                ((io.reactivex.rxjava3.functions.Consumer<Throwable>) consumer).accept(error);
            } catch (Throwable inner) {
                RxJavaPlugins.onError(inner);
            }
        } else if (kind == 0) {
            RxJavaPlugins.onError(error);
        } else {
            LOG.warn(error, "Error in {} (kind {})", target, kind);
        }
    }
}
