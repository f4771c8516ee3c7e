/*
 * Adapts a Firebase Performance Trace to TraceSink by passing each attribute, counter, metric and
 * stop call straight to the trace, and turns the trace into a TraceProto. buildProto fills one
 * builder and recurses through new adapters for nested traces, so the proto mirrors the whole
 * trace tree.
 */
package app.perf

import com.google.firebase.perf.metrics.Trace
import proto.TraceProto
import sessions.TraceSpan
import tracing.TraceSink
import java.util.Arrays

// Both construction kinds simply hold the trace.
class TraceAdapter(@JvmField val trace: Trace, kind: Int) : TraceSink {

    override fun setAttribute(name: String, value: String) {
        trace.putAttribute(name, value)
    }

    override fun incrementCounter(name: String) {
        trace.incrementMetric(name, 1)
    }

    override fun setMetric(name: String, value: Long) {
        trace.putMetric(name, value)
    }

    override fun removeAttribute(name: String) {
        trace.removeAttribute(name)
    }

    override fun stop() {
        trace.stop()
    }

    fun buildProto(): TraceProto {
        val builder = TraceProto.newBuilder()

        builder.setName(trace.d)
        builder.setStartTime(trace.Y.time)
        builder.setDuration(trace.Y.durationUntil(trace.Z))

        for (counter in trace.e.values) {
            builder.putCounter(counter.name, counter.count.get())
        }

        if (!trace.v.isEmpty()) {
            // Each nested trace gets its own adapter, so the recursion goes as deep as the traces
            // are nested.
            for (sub in trace.v) builder.addSubtrace(TraceAdapter(sub, 0).buildProto())
        }

        val attributes = trace.getAttributes()
        // copyOnWrite must come before the direct edit of builder.instance, so that the change
        // lands in the builder's own message.
        builder.copyOnWrite()
        TraceProto.getMutableAttributes(builder.instance as TraceProto).putAll(attributes)

        // The list is copied under its own lock and its nulls are dropped, so toProtoArray works
        // on a stable snapshot.
        val spans = synchronized(trace.i) {
            trace.i.filterNotNull().toList()
        }

        val protos = TraceSpan.toProtoArray(spans)
        // A null result adds no sessions.
        if (protos != null) {
            builder.copyOnWrite()
            TraceProto.addAllSessions(builder.instance as TraceProto, Arrays.asList(*protos))
        }

        return builder.build() as TraceProto
    }
}
