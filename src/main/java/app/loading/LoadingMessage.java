package app.loading;

/**
 * What a loading overlay shows: the message chosen by kind from the screen's strings
 * (kind 2: the plain progress message). The overlay reads it when it shows.
 */
public final class LoadingMessage {
    public final Object strings;
    public final int kind;

    public LoadingMessage(Object strings, int kind) {
        this.strings = strings;
        this.kind = kind;
    }
}
