// Stand-in for Play Services' ListenerHolder.ListenerKey, which is not served here: identifies a
// registered listener by the listener object and its tag.
package com.google.android.gms.common.api.internal;

import java.util.Objects;

public final class k<L> {
    public final L a;
    public final String b;

    public k(L listener, String tag) {
        this.a = listener;
        this.b = tag;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof k)) return false;
        k<?> other = (k<?>) o;
        return a == other.a && Objects.equals(b, other.b);
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(a) * 31 + Objects.hashCode(b);
    }
}
