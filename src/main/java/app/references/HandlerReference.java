/*
 * Lets a screen's one-argument handler be passed around as a Kotlin function, with invoke sending
 * the argument to the bound receiver.
 */
package app.references;

import com.lanviren.taxi.customer.view.notenoughfunds.NotEnoughFundsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * A bound reference to a screen's one-argument handler, used as a function; kind says which
 * (7: NotEnoughFundsActivity.handleIntent).
 */
public final class HandlerReference extends FunctionReferenceImpl implements Function1 {
    public final int kind;

    public HandlerReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        // The receiver given here is the one getBoundReceiver returns in invoke.
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public Object invoke(Object argument) {
        // Other kinds do nothing, and a receiver that is not a NotEnoughFundsActivity makes the
        // cast throw.
        if (kind == 7) {
            ((NotEnoughFundsActivity) getBoundReceiver()).handleIntent(argument);
        }
        // Unit is returned for every kind.
        return Unit.INSTANCE;
    }
}
