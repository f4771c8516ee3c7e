package w1;

import kotlin.jvm.functions.Function0;

/** A composition local: a value that composed functions read from their composer, with a default. */
public class a0_2 {
    private final Function0<?> defaultFactory;

    public a0_2(Function0<?> defaultFactory) {
        this.defaultFactory = defaultFactory;
    }

    /** The value read where no enclosing composition provides one. */
    public Object defaultValue() {
        return defaultFactory.invoke();
    }
}
