package r3;

/** A piece of text of an input field (b: its characters). */
public final class e_2 {
    public final String b;

    public e_2(String text) {
        this.b = text;
    }

    @Override
    public String toString() {
        return b;
    }
}
