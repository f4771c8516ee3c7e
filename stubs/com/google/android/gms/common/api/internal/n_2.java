// Stand-in for Play services' listener registration pieces, which are not served here. Built
// from a builder and a listener key it is the unregister method (a, b); built from a register
// method and an unregister method it is the whole registration (register, unregister).
package com.google.android.gms.common.api.internal;

public final class n_2 {
    public final Object a;
    public final Object b;
    public final f0_2 register;
    public final n_2 unregister;

    public n_2(Object builder, k<?> key) {
        this.a = builder;
        this.b = key;
        this.register = null;
        this.unregister = null;
    }

    public n_2(f0_2 register, n_2 unregister) {
        this.a = register;
        this.b = unregister;
        this.register = register;
        this.unregister = unregister;
    }
}
