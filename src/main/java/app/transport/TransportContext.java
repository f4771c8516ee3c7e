package app.transport;

import java.util.Arrays;

/**
 * Where a batch of events is uploaded: the backend's name, the delivery priority and optional
 * backend-specific extras. Upload jobs and the transport_contexts table are keyed by these.
 */
public final class TransportContext {
    public final String backendName;
    public final Enum<?> priority;
    public final byte[] extras;

    public TransportContext(String backendName, Enum<?> priority, byte[] extras) {
        this.backendName = backendName;
        this.priority = priority;
        this.extras = extras;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TransportContext)) return false;
        TransportContext other = (TransportContext) o;
        return backendName.equals(other.backendName) && priority == other.priority && Arrays.equals(extras, other.extras);
    }

    @Override
    public int hashCode() {
        return (backendName.hashCode() * 31 + priority.hashCode()) * 31 + Arrays.hashCode(extras);
    }

    @Override
    public String toString() {
        return "TransportContext(" + backendName + ", " + priority + ")";
    }
}
