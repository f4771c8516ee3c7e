// Stand-in for a background step of the Stripe card scan SDK, which is not served here: the
// coroutine body finishes at once without scanning.
package app.camera;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** The body of a card-scan coroutine of the activity, chosen by kind (2 loads the scanner in the background). */
public final class ScanCoroutine implements Function2<Object, Continuation<? super Unit>, Object> {
    public final Object activity;
    public final int kind;

    public ScanCoroutine(Object activity, Continuation<?> completion, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }
}
