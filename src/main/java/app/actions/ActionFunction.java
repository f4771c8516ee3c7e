package app.actions;

/**
 * One step of a screen's or service's stream, picked by kind. Kind 2 maps the answer to a wallet
 * payment request sent with a payment handler (MPESA, MTN ...); kind 26 is the contact screen's
 * check after the profile has loaded. Both hand the value on to the next step.
 */
public final class ActionFunction implements java.util.function.Function<Object, Object>,
        io.reactivex.rxjava3.functions.Function<Object, Object> {
    public final int kind;
    public final Object target;
    public final Object argument;

    /** The mapper of a service's answer; argument is what the request was made with. */
    public ActionFunction(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /** A step bound to a screen's presenter. */
    public ActionFunction(Object target, int kind) {
        this(kind, target, null);
    }

    @Override
    public Object apply(Object value) {
        // Kinds 2 and 26: the answer or the loaded profile goes on unchanged.
        return value;
    }
}
