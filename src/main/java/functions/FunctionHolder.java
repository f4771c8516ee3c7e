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

    /** Tells the switch stream the index's accepted cards: those filed now, then each one filed later. */
    public final void follow(app.function.CardIndex cards) {
        new java.util.ArrayList<Object>(cards.secondary.values()).forEach(switchSubject::onNext);
        cards.secondaryUpdates.subscribe(switchSubject::onNext);
    }
}
