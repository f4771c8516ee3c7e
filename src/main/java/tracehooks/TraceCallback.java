package tracehooks;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;
import java.util.function.Function;

import app.delegate.TraceEventLog;
import tracing.TraceSink;

/**
 * Ends the performance trace around a single request; kind picks when:
 * 0 the request failed (the error is seen), 1 it succeeded (the value is seen),
 * 4 as a map step that passes the value on unchanged.
 * The trace is a TraceSink or TraceEventLog, possibly held in an AtomicReference.
 */
public final class TraceCallback implements Consumer, Function {
    public final Object trace;
    public final int kind;

    public TraceCallback(Object trace, int kind) {
        this.trace = trace;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        end(kind == 0 ? "failure" : "success");
    }

    @Override
    public Object apply(Object value) {
        end("success");
        return value;
    }

    private void end(String result) {
        Object current = trace instanceof AtomicReference ? ((AtomicReference) trace).get() : trace;
        if (current instanceof TraceSink) {
            TraceSink sink = (TraceSink) current;
            sink.setAttribute("result", result);
            sink.stop();
        } else if (current instanceof TraceEventLog) {
            TraceEventLog log = (TraceEventLog) current;
            log.putString("result", result);
            log.commit();
        }
    }
}
