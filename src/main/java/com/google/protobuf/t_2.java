package com.google.protobuf;

/**
 * The app's message builder (its shrunken copy of a lite message builder): holds the message being
 * built in {@code b}; {@link #k()} is called before each change, {@link #i()} hands the message out.
 */
public class t_2 {
    /** The message being built. */
    public Object b;
    /** True once the message was handed out by {@link #i()}. */
    protected boolean a;

    public t_2(Object message) {
        this.b = message;
    }

    /** Called before a field of the message is set: the builder takes the message back for changes. */
    public void k() {
        a = false;
    }

    /** Builds: hands out the message held. */
    public Object i() {
        a = true;
        return b;
    }
}
