/*
 * Base for the pay-gate factories, turning an ApiPaymentAccount into an n_2 fragment. apply casts
 * its argument and calls createFragment, which decodes the account's responseData with the shared
 * TypeRegistry, builds a Ride from the account's own fields and hands both to the subclass's
 * buildFragment. A decoding IOException is logged at error level and yields null instead of a
 * fragment, so callers must handle a null result.
 */
package app.paygate;

import androidx.fragment.app.n_2;

import app.api.ApiPaymentAccount;
import app.message.ResponseBase;
import app.message.TypeRegistry;

import java.io.IOException;
import java.util.function.Function;

import network.settings.Ride;

import app.util3.CollectionUtils;
import app.loglevel.LogLevel;
import logging.Logger2;

import app.protocol.ProtocolMessage;

abstract public class PayGateFactory implements Function {
    final public static Logger2 LOG = Logger2.getLogger(PayGateFactory.class);

    final public TypeRegistry serializer;

    public PayGateFactory(TypeRegistry serializer) {
        this.serializer = serializer;
    }


    public final n_2 createFragment(ApiPaymentAccount body) {
        ProtocolMessage message;
        try {
            message = CollectionUtils.deserialize(body.responseData, serializer);
        } catch (IOException e) {
            Object[] args = {e};
            LOG.log(LogLevel.ERROR, null, "Issue during deserialization pay-gate payload", args);
            return null;
        }
        // A null decoded message becomes a null ResponseBase, which every buildFragment must
        // accept; a non-null message that is not a ResponseBase throws ClassCastException here.
        ResponseBase responseBase = message != null ? (ResponseBase) message : null;
        // The account's isDefault must be non-null, because unboxing it with booleanValue throws
        // NullPointerException otherwise.
        return (n_2) buildFragment(
                // The account message carries no title, description, icon, currency or update time.
                new Ride(body.paymentAccountId, body.type, body.displayName, null, null, null, null,
                        body.isDefault.booleanValue(), body.paymentGatewayId, body.paymentGatewayName, body.createdAt, null,
                        body.status),
                responseBase
        );
    }

    public abstract n_2 buildFragment(Ride ride, ResponseBase responseBase);

    @Override
    public final Object apply(Object body) {
        return createFragment((ApiPaymentAccount) body);
    }
}
