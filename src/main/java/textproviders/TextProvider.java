package textproviders;

/** Gives a screen's texts for its current state; current() is read each time a label is shown. */
public interface TextProvider {
    Texts current();

    /** The texts of one state. */
    interface Texts {
        String getLabel();
    }
}
