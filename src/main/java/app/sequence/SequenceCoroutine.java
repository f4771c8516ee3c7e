package app.sequence;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

/** A coroutine scope over the context it is given; the app graph provides it for sequential work. */
public final class SequenceCoroutine implements CoroutineScope {
    private final CoroutineContext context;

    public SequenceCoroutine(CoroutineContext context) {
        this.context = context;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return context;
    }

    @Override
    public String toString() {
        return "SequenceCoroutine(coroutineContext=" + context + ")";
    }
}
