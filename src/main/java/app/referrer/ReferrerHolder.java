package app.referrer;

/**
 * Holds a service or state object for a presenter or repository; kind says which one it holds.
 * target and value name the same object.
 */
public final class ReferrerHolder {
    public final Object target;
    public final Object value;
    public final int kind;

    public ReferrerHolder(Object target, int kind) {
        this.target = target;
        this.value = target;
        this.kind = kind;
    }
}
