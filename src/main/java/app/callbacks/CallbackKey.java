package app.callbacks;

/** The key a callback is registered under in a CallbackHolder; keys are equal by name. */
public final class CallbackKey {
    public final String name;

    public CallbackKey(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CallbackKey && name.equals(((CallbackKey) other).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }
}
