/*
 * Value object for a reference to a named member, holding the receiver, owning class, name,
 * signature, arity and flags. equals and hashCode cover all seven fields, so references built from
 * the same values are equal and hash alike. toString delegates to i0_2.a.
 */
package kotlin.jvm.internal;

import hashing.Hashes;

import java.io.Serializable;

public class a_2 implements m_2, Serializable {
    public final Object a;
    public final Class b;
    public final String c;
    public final String d;
    public final boolean e;
    public final int f;
    public final int i;

    public a_2(int arity, int flags, Class owner, Object receiver, String name, String signature) {
        this.a = receiver;
        this.b = owner;
        this.c = name;
        this.d = signature;
        // This constructor always sets e to false.
        this.e = false;
        this.f = arity;
        // The lowest flag bit is dropped: flags 3 gives 1, and flags 1 gives 0.
        this.i = flags >> 1;
    }

    @Override
    public final int getArity() {
        return f;
    }

    @Override
    public final int hashCode() {
        Object receiver = a;
        // A null receiver counts as 0. The fields are folded in a fixed order with a multiplier of
        // 31, and 1231 and 1237 are the hash values Boolean uses for true and false.
        int result = (receiver != null ? receiver.hashCode() : 0) * 31;
        return ((Hashes.mix(Hashes.mix((b.hashCode() + result) * 31, 31, c), 31, d) + (e ? 1231 : 1237)) * 31 + f) * 31
                + i;
    }

    @Override
    public final String toString() {
        return i0_2.a.h(this);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        // instanceof also accepts subclasses, because the class is not final.
        if (!(other instanceof a_2)) return false;

        a_2 that = (a_2) other;
        return e == that.e &&
                f == that.f &&
                i == that.i &&
                Intrinsics.areEqual(a, that.a) &&
                b.equals(that.b) &&
                c.equals(that.c) &&
                d.equals(that.d);
    }
}
