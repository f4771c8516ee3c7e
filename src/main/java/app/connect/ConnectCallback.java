package app.connect;

/** Holds the serialization format that response bodies are decoded with. */
public final class ConnectCallback {
    public final Object format;

    public ConnectCallback(Object format) {
        this.format = format;
    }
}
