package app.referrer;

/**
 * Holds a service or state object for a presenter or repository; kind says which one it holds.
 * target, value and instance name the same object.
 */
public final class ReferrerHolder {
    public final Object target;
    public final Object value;
    public final Object instance;
    public final int kind;

    public ReferrerHolder(Object target, int kind) {
        this.target = target;
        this.value = target;
        this.instance = target;
        this.kind = kind;
    }
}
