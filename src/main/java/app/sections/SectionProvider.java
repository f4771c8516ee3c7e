package app.sections;

/** Gives a screen the title of its section, read from its resources' texts. */
public final class SectionProvider {
    public final Resources resources;

    public SectionProvider(Resources resources) {
        this.resources = resources;
    }

    /** The resources the texts come from. */
    public interface Resources {
        Texts strings();
    }

    /** The texts the title is read from. */
    public interface Texts {
        String sectionTitle();
    }
}
