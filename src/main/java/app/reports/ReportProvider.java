package app.reports;

/** Gives a screen the label of its report action, read from its texts. */
public final class ReportProvider {
    private final Texts texts;

    public ReportProvider(Texts texts) {
        this.texts = texts;
    }

    public Texts texts() {
        return texts;
    }

    /** The texts the label is read from. */
    public interface Texts {
        String reportLabel();
    }
}
