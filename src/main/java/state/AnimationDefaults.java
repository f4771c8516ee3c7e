package state;

import kotlin.jvm.functions.Function1;

/** Defaults of the app's value animations. */
public final class AnimationDefaults {
    /** Converts between a float value and its animation vector; for floats both are the same number. */
    public static final Converter converter = new Converter(value -> value, value -> value);

    private AnimationDefaults() {
    }

    /** A two-way converter between values and animation vectors. */
    public static final class Converter {
        public final Function1<Object, Object> toVector;
        public final Function1<Object, Object> toTarget;

        public Converter(Function1<Object, Object> toVector, Function1<Object, Object> toTarget) {
            this.toVector = toVector;
            this.toTarget = toTarget;
        }
    }
}
