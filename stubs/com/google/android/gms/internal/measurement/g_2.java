// Stand-in for a value class of the Google Analytics (measurement) SDK's script interpreter, which
// is not served here: a number value of the script runtime (the root scope's "runtime.counter").
package com.google.android.gms.internal.measurement;

public final class g_2 {
    public final Double a;

    public g_2(Double a) {
        this.a = a == null ? Double.valueOf(Double.NaN) : a;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof g_2 && a.equals(((g_2) other).a);
    }

    @Override
    public int hashCode() {
        return a.hashCode();
    }

    @Override
    public String toString() {
        return a.toString();
    }
}
