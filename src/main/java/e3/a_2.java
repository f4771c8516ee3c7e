package e3;

import kotlin.UninitializedPropertyAccessException;

/** Failures for late-initialized properties. */
public final class a_2 {
    private a_2() {
    }

    /** Always throws: the named property was read before it was set. */
    public static Void c(String propertyName) {
        throw new UninitializedPropertyAccessException("lateinit property " + propertyName + " has not been initialized");
    }
}
