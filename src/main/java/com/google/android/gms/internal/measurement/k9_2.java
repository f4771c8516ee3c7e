package com.google.android.gms.internal.measurement;

/** The holder of the l9_2 flag group: b.a.a is the group, made once. */
public final class k9_2 {
    public static final k9_2 b = new k9_2();

    public final Group a = new Group();

    private k9_2() {
    }

    public static final class Group {
        public final l9_2 a = new l9_2();
    }
}
