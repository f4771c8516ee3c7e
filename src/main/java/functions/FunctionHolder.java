package functions;

import app.streams.Stream2;
import kotlin.jvm.functions.Function1;

/**
 * Holds a function from the dependency graph together with the switch and payment event streams
 * that the combined loader subscribes to.
 */
public final class FunctionHolder {
    public final Function1 function;
    public final Stream2 switchSubject = new Stream2<>();
    public final Stream2 paymentSubject = new Stream2<>();

    public FunctionHolder(Function1 function) {
        this.function = function;
    }
}
