package app.overlay;

/**
 * What an overlay over the ride screen shows: the message chosen by kind from the screen's
 * strings (1: the ride screen's own strings, 2: the common strings). The overlay reads it when it shows.
 */
public final class OverlayFactory {
    public final Object strings;
    public final int kind;

    public OverlayFactory(Object strings, int kind) {
        this.strings = strings;
        this.kind = kind;
    }
}
