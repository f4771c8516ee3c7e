// Stand-in for Play services' GoogleApi.Settings, which this app's renamed client code builds:
// how a client maps failures to exceptions (a) and the looper its callbacks run on (b). c is the
// default: no mapper, the main looper.
package com.google.android.gms.common.api;

import android.os.Looper;

public final class i_2 {
    public static final i_2 c = new i_2(null, Looper.getMainLooper());

    public final Object a;
    public final Looper b;

    public i_2(Object exceptionMapper, Looper looper) {
        this.a = exceptionMapper;
        this.b = looper;
    }
}
