/*
 * Holds one shared immutable empty list for callers to reuse.
 */
package kotlin.collections;

import java.util.Collections;
import java.util.List;

/**
 * The shared empty list.
 */
public final class h0_2 {
    public static final List a = Collections.emptyList();

    private h0_2() {
    }
}
