// Stand-in for Firebase Performance's TraceMetric message (a protobuf of the perf SDK), which is not
// served here: one finished trace with its name, start, duration, counters, nested traces,
// attributes and sessions. It holds what is set; nothing is sent.
package proto;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class TraceProto {
    public String name;
    public long startTime;
    public long duration;
    public final Map<String, Long> counters = new LinkedHashMap<>();
    public final List<TraceProto> subtraces = new ArrayList<>();
    public final Map<String, String> attributes = new LinkedHashMap<>();
    public final List<Object> sessions = new ArrayList<>();

    public static Builder newBuilder() {
        return new Builder();
    }

    /** The message's attributes, changed in place. */
    public static Map<String, String> getMutableAttributes(TraceProto message) {
        return message.attributes;
    }

    public static void addAllSessions(TraceProto message, List<?> values) {
        message.sessions.addAll(values);
    }

    /** Fills one message; build hands it out. */
    public static final class Builder {
        public TraceProto instance = new TraceProto();

        public Builder setName(String name) {
            instance.name = name;
            return this;
        }

        public Builder setStartTime(long time) {
            instance.startTime = time;
            return this;
        }

        public Builder setDuration(long duration) {
            instance.duration = duration;
            return this;
        }

        public Builder putCounter(String name, long count) {
            instance.counters.put(name, count);
            return this;
        }

        public Builder addSubtrace(TraceProto subtrace) {
            instance.subtraces.add(subtrace);
            return this;
        }

        /** Kept for the builder protocol: the instance is this builder's own already. */
        public void copyOnWrite() {
        }

        public TraceProto build() {
            return instance;
        }
    }
}
