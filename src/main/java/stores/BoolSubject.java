package stores;

import app.streams.Stream2;

/**
 * A yes/no state; subject emits each new value.
 */
public final class BoolSubject {
    public final Stream2 subject = new Stream2();
}
