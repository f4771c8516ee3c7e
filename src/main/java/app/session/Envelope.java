package app.session;

/** One message as it goes over the session connection, wrapping its payload. */
public final class Envelope {
    public final Object payload;

    public Envelope(Object payload) {
        this.payload = payload;
    }

    @Override
    public String toString() {
        return "Envelope(" + payload + ")";
    }
}
