// Stand-in for Play Services' TaskApiCall.Builder, which is not served here: collects the features
// (b), the method key (d) and the remote call (e) of one API call; a() gives the finished call.
package com.google.android.gms.common.api.internal;

public final class q_2 {
    public Object[] b;
    public int d;
    public Object e;
    public boolean c = true;

    public static q_2 b() {
        return new q_2();
    }

    public q_2 a() {
        if (e == null) {
            throw new IllegalArgumentException("execute parameter required");
        }
        q_2 call = new q_2();
        call.b = b;
        call.d = d;
        call.e = e;
        call.c = c;
        return call;
    }
}
