package q0;

import java.util.concurrent.atomic.AtomicBoolean;

/** Guards of the GL renderer: it is (or is not yet) set up, and it is called on its own GL thread. */
public final class i_2 {
    private i_2() {
    }

    /** Throws unless the renderer's set-up flag equals the expected state. */
    public static void d(AtomicBoolean initialized, boolean expected) {
        if (initialized.get() != expected) {
            throw new IllegalStateException(expected ? "OpenGlRenderer is not initialized" : "OpenGlRenderer is already initialized");
        }
    }

    /** Throws unless the caller runs on the renderer's GL thread. */
    public static void c(Thread glThread) {
        if (Thread.currentThread() != glThread) {
            throw new IllegalStateException("Method call must be made on the GL thread");
        }
    }
}
