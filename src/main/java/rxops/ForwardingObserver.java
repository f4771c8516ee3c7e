package rxops;

import java.util.concurrent.atomic.AtomicReference;
import rxdispose.ResourceHandle;

/**
 * Holds the upstream subscription handle of an operator and the observer that its results are
 * passed on to.
 */
public class ForwardingObserver extends AtomicReference<ResourceHandle> {
    public final Object downstream;

    public ForwardingObserver(Object downstream) {
        this.downstream = downstream;
    }
}
