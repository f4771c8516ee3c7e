package encoding;

/** A payload already encoded for sending: its text is what goes into the request. */
public final class EncodedPayload {
    public final String text;

    public EncodedPayload(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}
