package app.interpreter;

/** Options an on-device model interpreter is created with: the runtime mode, whether acceleration is on, and the thread count. */
public final class InterpreterOptions {
    public int mode;
    public boolean enabled;
    public int count;
}
