package providers;

import app.processor.Processor;
import app.transition.TransitionListener;
import perf.PerfMonitor;
import kotlin.jvm.functions.Function0;

/**
 * A provider picked by kind. Kind 8 supplies the performance component lazily: a new
 * PerfMonitor for each tracer. Kinds 0 and 1 sit in the session's plugin list; they keep nothing
 * for the session, so opening and closing it leave them idle.
 */
public final class IndexedProvider implements Function0<Object>, TransitionListener {
    public final int kind;

    public IndexedProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 8) {
            return new PerfMonitor();
        }
        return null;
    }

    @Override
    public void onOpen(Processor processor) {
    }

    @Override
    public void onClose(Processor processor) {
    }
}
