package app.transport.runtime;

import java.util.Arrays;
import java.util.Objects;

import app.transport.SendPriority;

/**
 * Where and how urgently a batch of events is uploaded: the backend's name, its extra data and
 * the send priority. withPriority gives a copy with another priority.
 */
public final class TransportTarget {
    public final String backendName;
    public final byte[] extras;
    public final SendPriority priority;

    public TransportTarget(String backendName, byte[] extras, SendPriority priority) {
        this.backendName = backendName;
        this.extras = extras;
        this.priority = priority;
    }

    public TransportTarget withPriority(SendPriority priority) {
        return new TransportTarget(backendName, extras, priority);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof TransportTarget)) return false;
        TransportTarget other = (TransportTarget) o;
        return Objects.equals(backendName, other.backendName)
            && Arrays.equals(extras, other.extras)
            && priority == other.priority;
    }

    @Override
    public int hashCode() {
        return (Objects.hashCode(backendName) * 31 + Arrays.hashCode(extras)) * 31 + Objects.hashCode(priority);
    }
}
