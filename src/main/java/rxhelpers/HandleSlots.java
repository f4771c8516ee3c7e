package rxhelpers;

import java.util.concurrent.atomic.AtomicReference;
import rxdispose.ResourceHandle;

/** Helpers for a slot that holds one subscription handle. */
public final class HandleSlots {
    private HandleSlots() {
    }

    /**
     * Stores the handle if the slot is empty. A slot that already holds one keeps it and the new
     * handle is disposed.
     */
    public static boolean setOnce(AtomicReference<ResourceHandle> slot, ResourceHandle handle) {
        if (slot.compareAndSet(null, handle)) {
            return true;
        }
        handle.dispose();
        return false;
    }
}
