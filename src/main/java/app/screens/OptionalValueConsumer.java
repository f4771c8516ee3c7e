package app.screens;

import java.util.function.Consumer;

/**
 * Takes the value of a present Optional for an account screen (kind 0: the user info screen) and
 * keeps it as the last value taken.
 */
public final class OptionalValueConsumer implements Consumer<Object> {
    public final Object controller;
    public final int kind;
    /** The last value taken, or null. */
    public volatile Object lastValue;

    public OptionalValueConsumer(Object controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        lastValue = value;
    }
}
