package app.labels;

/** Gives a screen its primary and secondary labels, read from its resources' texts. */
public final class LabelProvider {
    public final Resources resources;

    public LabelProvider(Resources resources) {
        this.resources = resources;
    }

    /** The resources the texts come from. */
    public interface Resources {
        Texts strings();
    }

    /** The texts the labels are read from. */
    public interface Texts {
        String primaryLabel();

        String secondaryLabel();
    }
}
