package k50;

import java.util.concurrent.atomic.AtomicReference;

/** The slot that keeps a stream observer's subscription, set once when the stream starts. */
public final class g_2 extends AtomicReference<Object> {
}
