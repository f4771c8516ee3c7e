package o7;

/** The constraints are not met; a is the stop reason the failing constraint reports. */
public final class b_2 extends c_2 {
    public final int a;

    public b_2(int reason) {
        this.a = reason;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof b_2 && ((b_2) other).a == a;
    }

    @Override
    public int hashCode() {
        return a;
    }

    @Override
    public String toString() {
        return "ConstraintsNotMet(reason=" + a + ")";
    }
}
