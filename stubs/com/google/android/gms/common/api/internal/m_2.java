// Stand-in for Play Services' ListenerHolder, which is not served here: holds a listener, the looper
// it is called on and its key (b), which is cleared once the listener is removed.
package com.google.android.gms.common.api.internal;

import android.os.Handler;
import android.os.Looper;

public final class m_2<L> {
    public final Handler a;
    public volatile k<L> b;
    public volatile L c;

    public m_2(Looper looper, L listener, String tag) {
        this.a = new Handler(looper);
        this.c = listener;
        this.b = new k<>(listener, tag);
    }

    /** Drops the listener; later notifications go nowhere. */
    public void clear() {
        this.c = null;
        this.b = null;
    }
}
