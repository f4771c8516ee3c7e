package flow.combine;

import java.util.concurrent.CancellationException;

/**
 * Thrown by a collector that has what it needs, to stop the flow it collects; owner tells the
 * catcher that the stop is its own and not a real cancellation.
 */
public final class SuspendSignal extends CancellationException {
    public final transient Object owner;

    public SuspendSignal(Object owner) {
        super("Flow was aborted, no more elements needed");
        this.owner = owner;
    }
}
