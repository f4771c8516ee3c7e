package x8;

import java.util.concurrent.atomic.AtomicReference;

/** Byte-buffer helpers: a holds a scratch array that copies may reuse (taken and put back atomically). */
public final class b_2 {
    public static final AtomicReference<byte[]> a = new AtomicReference<>();

    private b_2() {
    }
}
