package com.google.android.gms.internal.measurement;

/**
 * The holder of one group of measurement flags that the 3-D Secure flag reader touches before
 * reading a flag of it: b is the one holder, b.a its supplier, b.a.a the flag group (an n8).
 */
public final class m8_2 {
    public static final m8_2 b = new m8_2(new Group(new n8()));

    public final Group a;

    private m8_2(Group group) {
        this.a = group;
    }

    /** Supplies the flag group it holds. */
    public static final class Group {
        public final Object a;

        Group(Object flags) {
            this.a = flags;
        }
    }
}
