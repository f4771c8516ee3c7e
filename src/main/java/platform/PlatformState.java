package platform;

import java.util.concurrent.atomic.AtomicBoolean;

/** Process-wide platform flags; ready turns true once platform services are set up. */
public final class PlatformState {
    public static final AtomicBoolean ready = new AtomicBoolean(false);

    private PlatformState() {
    }
}
