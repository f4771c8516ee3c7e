package app.dispatch3;

/** A decay animation spec for any value type, built on one float decay spec (remembered per screen density). */
public final class s_2 {
    public final Object floatDecaySpec;

    public s_2(Object floatDecaySpec) {
        this.floatDecaySpec = floatDecaySpec;
    }
}
