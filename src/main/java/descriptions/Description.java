package descriptions;

/** A short text describing an object's state, as shown by toString. */
public final class Description {
    public final String text;

    public Description(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}
