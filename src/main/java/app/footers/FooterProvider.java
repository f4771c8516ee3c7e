package app.footers;

/** Gives a screen the label of its footer, read from its texts. */
public final class FooterProvider {
    private final Texts texts;

    public FooterProvider(Texts texts) {
        this.texts = texts;
    }

    public Texts texts() {
        return texts;
    }

    /** The texts the label is read from. */
    public interface Texts {
        String footerLabel();
    }
}
