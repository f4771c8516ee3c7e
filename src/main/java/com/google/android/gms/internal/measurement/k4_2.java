package com.google.android.gms.internal.measurement;

/**
 * A value read once and then kept: b tells whether it was read, c holds it and d is the owner that
 * reads it (a session or repository). Clearing b and c makes the next use read again. kind tells
 * the uses apart (12: the parameters of an in-app review flow, which keeps no owner).
 */
public final class k4_2 {
    public final int a;
    public boolean b;
    public Object c;
    public final Object d;

    public k4_2(Object owner) {
        this(0, owner);
    }

    public k4_2(int kind, Object owner) {
        this.a = kind;
        this.d = owner;
    }
}
