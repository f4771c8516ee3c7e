// Stand-in for Play services' "no options" value of GoogleApi clients: h is the one instance.
package com.google.android.gms.common.api;

public final class b_2 implements a_2 {
    public static final b_2 h = new b_2();

    private b_2() {
    }
}
