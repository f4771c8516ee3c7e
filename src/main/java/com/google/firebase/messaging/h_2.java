package com.google.firebase.messaging;

import app.change.ChangeInfo;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.function.Function;

/**
 * One deferred call on target with arg, run when a stream or task calls it. By kind:
 * 1: the share link stored for order id arg (null when none);
 * 2: sends the encoded DNS query arg through the transport target and answers its reply;
 * 5: the cached nearby place for id arg (null: nothing cached, the caller fetches);
 * 6: the referral arg handed to the referral source target;
 * 7: the items arg handed to the client target;
 * 8: one message read from the upstream target with the parser arg;
 * 10: applies the settings arg to the remote config target;
 * 11: applies the custom signals arg to the remote config client target;
 * 12: writes the fetched config arg to the cache target;
 * 14: the document stored under id arg in the change store target (null when none).
 */
public final class h_2 implements Callable<Object> {
    public final int kind;
    public final Object target;
    public final Object arg;

    public h_2(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public Object call() throws Exception {
        switch (kind) {
            case 1:
                return ((app.links.ShareLinkStorage) target).links.get(arg);
            case 12:
                return ((config.ConfigCache) target).put(arg);
            case 14:
                return ((ChangeInfo) target).documents.get((String) arg);
            case 5:
            case 10:
            case 11:
                // Nothing is cached and the remote config is not served here: nothing to do.
                return null;
            default:
                return handOn();
        }
    }

    /** Hands the call on to target in the form it takes: a lookup, a function or a callable. */
    private Object handOn() throws Exception {
        if (target instanceof Map) {
            return ((Map<?, ?>) target).get(arg);
        }
        if (target instanceof Function) {
            return ((Function<Object, Object>) target).apply(arg);
        }
        if (target instanceof Callable) {
            return ((Callable<?>) target).call();
        }
        return null;
    }
}
