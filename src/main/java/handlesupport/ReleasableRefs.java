package handlesupport;

import android.util.Log;

import maybeops.ReleasableRef;
import x50.Disposable;

/** Helpers for handle slots that may be set only once. */
public final class ReleasableRefs {
    private ReleasableRefs() {
    }

    /**
     * Stores the handle if the slot is empty. A slot already released disposes the new handle; a
     * slot already holding one disposes it too and reports the double subscription.
     */
    public static boolean setOnce(ReleasableRef ref, Disposable handle) {
        if (handle == null) {
            throw new NullPointerException("handle is null");
        }
        if (ref.compareAndSet(null, handle)) {
            return true;
        }
        handle.dispose();
        if (ref.get() != ReleasableRef.Released.INSTANCE) {
            Log.w("ReleasableRefs", "Disposable already set!");
        }
        return false;
    }
}
